/*
 * Connects a VarifTestActivity to its layout through ButterKnife. The constructor looks up each
 * required view by resource id and writes it into the activity's fields. For eleven of those views
 * it also attaches a debounced click listener that forwards the tap to a matching click method on
 * the activity. Those eleven views are also kept in this object's own fields, so that unbind can
 * later detach their listeners. unbind clears every activity field this class set and every
 * listener it attached, and it may run only once. Each lookup throws if its id is missing from the
 * tree it is given, so the layout must already be in place when the constructor runs.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class VarifTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private VarifTestActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The ten fields below serve
   * the same purpose for their own clickable views.
   */
  private View imageBackView;

  private View cvNextOneView;

  private View cvNextTwoView;

  private View layNormal2View;

  private View layGangguan2View;

  private View cvNextThreeView;

  private View layNormal3View;

  private View layGangguan3View;

  private View layHasilNormalView;

  private View layHasilParsialView;

  private View layHasilTotalView;

  /**
   * Binds against the window's decor view, the root of the whole window, so ids anywhere in the
   * activity's content can be found.
   */
  public VarifTestActivity_ViewBinding(VarifTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the bound views, because lookups search its subtree by id.
   */
  public VarifTestActivity_ViewBinding(final VarifTestActivity target, View source) {
    this.target = target;

    // view is reused for each entry that needs both a field and a listener. The found view is cast
    // for the activity's field and is also stored, uncast, in the matching listener field.
    View view;
    // The description text appears only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any
    // debounced tap, further taps on any of these views are ignored until the main thread runs the
    // posted re-enable, so a quick double tap cannot fire two handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target, so the view keeps a reference to the
        // activity until unbind removes the listener.
        target.clickBack();
      }
    });
    // Fields with no handler use findRequiredViewAsType, which does the lookup and the type check
    // in one call.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // line_1 stays a bare View, so no cast is done and any view type at that id is accepted.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
    target.etSystole = Utils.findRequiredViewAsType(source, R.id.etSystole, "field 'etSystole'", EditText.class);
    target.etDiastole = Utils.findRequiredViewAsType(source, R.id.etDiastole, "field 'etDiastole'", EditText.class);
    target.etNadi = Utils.findRequiredViewAsType(source, R.id.etNadi, "field 'etNadi'", EditText.class);
    // The next buttons are CardViews. If the view at cvNextOne is some other type, castView
    // throws.
    view = Utils.findRequiredView(source, R.id.cvNextOne, "field 'cvNextOne' and method 'clickNextOne'");
    target.cvNextOne = Utils.castView(view, R.id.cvNextOne, "field 'cvNextOne'", CardView.class);
    cvNextOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNextOne();
      }
    });
    target.viewVerif_1 = Utils.findRequiredView(source, R.id.viewVerif_1, "field 'viewVerif_1'");
    target.viewVerif_2 = Utils.findRequiredView(source, R.id.viewVerif_2, "field 'viewVerif_2'");
    target.etKetTelinga = Utils.findRequiredViewAsType(source, R.id.etKetTelinga, "field 'etKetTelinga'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvNextTwo, "field 'cvNextTwo' and method 'clickNextTwo'");
    target.cvNextTwo = Utils.castView(view, R.id.cvNextTwo, "field 'cvNextTwo'", CardView.class);
    cvNextTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNextTwo();
      }
    });
    // Each step offers a Normal and a Gangguan option, each with its own handler. The click is
    // bound to the LinearLayout container, not to the text view bound just after it.
    view = Utils.findRequiredView(source, R.id.layNormal_2, "field 'layNormal_2' and method 'clickNormal_2'");
    target.layNormal_2 = Utils.castView(view, R.id.layNormal_2, "field 'layNormal_2'", LinearLayout.class);
    layNormal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNormal_2();
      }
    });
    target.tvNormal_2 = Utils.findRequiredViewAsType(source, R.id.tvNormal_2, "field 'tvNormal_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layGangguan_2, "field 'layGangguan_2' and method 'clickGangguan_2'");
    target.layGangguan_2 = Utils.castView(view, R.id.layGangguan_2, "field 'layGangguan_2'", LinearLayout.class);
    layGangguan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGangguan_2();
      }
    });
    target.tvGangguan_2 = Utils.findRequiredViewAsType(source, R.id.tvGangguan_2, "field 'tvGangguan_2'", TextView.class);
    target.tvTrue_2 = Utils.findRequiredViewAsType(source, R.id.tvTrue_2, "field 'tvTrue_2'", TextView.class);
    target.tvFalse_2 = Utils.findRequiredViewAsType(source, R.id.tvFalse_2, "field 'tvFalse_2'", TextView.class);
    target.viewVerif_3 = Utils.findRequiredView(source, R.id.viewVerif_3, "field 'viewVerif_3'");
    target.etKetMata = Utils.findRequiredViewAsType(source, R.id.etKetMata, "field 'etKetMata'", EditText.class);
    target.etPandang = Utils.findRequiredViewAsType(source, R.id.etPandang, "field 'etPandang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvNextThree, "field 'cvNextThree' and method 'clickNextThree'");
    target.cvNextThree = Utils.castView(view, R.id.cvNextThree, "field 'cvNextThree'", CardView.class);
    cvNextThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNextThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.layNormal_3, "field 'layNormal_3' and method 'clickNormal_3'");
    target.layNormal_3 = Utils.castView(view, R.id.layNormal_3, "field 'layNormal_3'", LinearLayout.class);
    layNormal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNormal_3();
      }
    });
    target.tvNormal_3 = Utils.findRequiredViewAsType(source, R.id.tvNormal_3, "field 'tvNormal_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layGangguan_3, "field 'layGangguan_3' and method 'clickGangguan_3'");
    target.layGangguan_3 = Utils.castView(view, R.id.layGangguan_3, "field 'layGangguan_3'", LinearLayout.class);
    layGangguan3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGangguan_3();
      }
    });
    target.tvGangguan_3 = Utils.findRequiredViewAsType(source, R.id.tvGangguan_3, "field 'tvGangguan_3'", TextView.class);
    target.tvTrue_3 = Utils.findRequiredViewAsType(source, R.id.tvTrue_3, "field 'tvTrue_3'", TextView.class);
    target.tvFalse_3 = Utils.findRequiredViewAsType(source, R.id.tvFalse_3, "field 'tvFalse_3'", TextView.class);
    // Each of the three result containers calls its own handler. This class keeps no state linking
    // them.
    view = Utils.findRequiredView(source, R.id.layHasilNormal, "field 'layHasilNormal' and method 'clickHasilNormal'");
    target.layHasilNormal = Utils.castView(view, R.id.layHasilNormal, "field 'layHasilNormal'", LinearLayout.class);
    layHasilNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHasilNormal();
      }
    });
    target.tvHasilNormal = Utils.findRequiredViewAsType(source, R.id.tvHasilNormal, "field 'tvHasilNormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layHasilParsial, "field 'layHasilParsial' and method 'clickHasilParsial'");
    target.layHasilParsial = Utils.castView(view, R.id.layHasilParsial, "field 'layHasilParsial'", LinearLayout.class);
    layHasilParsialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHasilParsial();
      }
    });
    target.tvHasilParsial = Utils.findRequiredViewAsType(source, R.id.tvHasilParsial, "field 'tvHasilParsial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layHasilTotal, "field 'layHasilTotal' and method 'clickHasilTotal'");
    target.layHasilTotal = Utils.castView(view, R.id.layHasilTotal, "field 'layHasilTotal'", LinearLayout.class);
    layHasilTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickHasilTotal();
      }
    });
    target.tvHasilTotal = Utils.findRequiredViewAsType(source, R.id.tvHasilTotal, "field 'tvHasilTotal'", TextView.class);
    target.etMataKanan = Utils.findRequiredViewAsType(source, R.id.etMataKanan, "field 'etMataKanan'", EditText.class);
    target.etMataKiri = Utils.findRequiredViewAsType(source, R.id.etMataKiri, "field 'etMataKiri'", EditText.class);
    // No lookup depends on another, so the order here decides only which missing id is reported
    // first. If a lookup throws, the fields set before it stay on the activity, and the
    // constructor never returns an Unbinder.
    target.progressBarThree = Utils.findRequiredViewAsType(source, R.id.progressBarThree, "field 'progressBarThree'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method still works
    // on the activity.
    VarifTestActivity target = this.target;
    // A second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view work, so this binding stops holding the activity even if a later
    // line throws.
    this.target = null;

    // Nulls every view field on the activity so it no longer references views from the old layout.
    target.imageBack = null;
    target.tv_1 = null;
    target.line_1 = null;
    target.tv_2 = null;
    target.line_2 = null;
    target.tv_3 = null;
    target.line_3 = null;
    target.etSystole = null;
    target.etDiastole = null;
    target.etNadi = null;
    target.cvNextOne = null;
    target.viewVerif_1 = null;
    target.viewVerif_2 = null;
    target.etKetTelinga = null;
    target.cvNextTwo = null;
    target.layNormal_2 = null;
    target.tvNormal_2 = null;
    target.layGangguan_2 = null;
    target.tvGangguan_2 = null;
    target.tvTrue_2 = null;
    target.tvFalse_2 = null;
    target.viewVerif_3 = null;
    target.etKetMata = null;
    target.etPandang = null;
    target.cvNextThree = null;
    target.layNormal_3 = null;
    target.tvNormal_3 = null;
    target.layGangguan_3 = null;
    target.tvGangguan_3 = null;
    target.tvTrue_3 = null;
    target.tvFalse_3 = null;
    target.layHasilNormal = null;
    target.tvHasilNormal = null;
    target.layHasilParsial = null;
    target.tvHasilParsial = null;
    target.layHasilTotal = null;
    target.tvHasilTotal = null;
    target.etMataKanan = null;
    target.etMataKiri = null;
    target.progressBarThree = null;

    // Removing the listener drops the anonymous class that captured the activity. The saved view
    // reference is then dropped as well, and each pair below repeats this.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    cvNextOneView.setOnClickListener(null);
    cvNextOneView = null;
    cvNextTwoView.setOnClickListener(null);
    cvNextTwoView = null;
    layNormal2View.setOnClickListener(null);
    layNormal2View = null;
    layGangguan2View.setOnClickListener(null);
    layGangguan2View = null;
    cvNextThreeView.setOnClickListener(null);
    cvNextThreeView = null;
    layNormal3View.setOnClickListener(null);
    layNormal3View = null;
    layGangguan3View.setOnClickListener(null);
    layGangguan3View = null;
    layHasilNormalView.setOnClickListener(null);
    layHasilNormalView = null;
    layHasilParsialView.setOnClickListener(null);
    layHasilParsialView = null;
    layHasilTotalView.setOnClickListener(null);
    layHasilTotalView = null;
  }
}
