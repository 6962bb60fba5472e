/*
 * Connects StartTestActivity to its layout in one pass. The constructor finds thirty-nine views by
 * resource id under a root view and assigns each to the activity field of the same name. Fifteen
 * of those views also get a debounced click listener, and each listener forwards the tap to one
 * fixed activity method. The binding sets only references and listeners; it changes no visibility
 * or text. unbind() then clears all thirty-nine fields and all fifteen listeners, and it may run
 * only once after construction.
 */
package com.lorratia.sim.ui.user.nav.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class StartTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the bindings as already released.
   */
  private StartTestActivity target;

  /**
   * Each of the fifteen view fields below holds one clickable view. unbind needs them to detach
   * listeners after the activity's own fields have been nulled.
   */
  private View view8b9;

  private View view79e;

  private View view7a0;

  private View view7a1;

  private View view7a2;

  private View view93b;

  private View view8b1;

  private View view21d;

  private View view8c5;

  private View view968;

  private View view96a;

  private View view96b;

  private View view96c;

  private View view97e;

  private View view21c;

  public StartTestActivity_ViewBinding(StartTestActivity target) {
    // This constructor searches the window's decor view, so setContentView must have run before it
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for every lookup. If its subtree lacks any of the thirty-nine ids,
   * construction throws on the first missing one, and the fields bound before that stay assigned.
   */
  public StartTestActivity_ViewBinding(final StartTestActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups use findRequiredViewAsType, which finds and casts in one call. It throws
    // IllegalStateException naming the field if the id is missing or the view has another class.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // line_1 and line_2 are kept as plain View, so no cast is made and any view class fits.
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", LinearLayout.class);
    target.layStartTest = Utils.findRequiredViewAsType(source, R.id.layStartTest, "field 'layStartTest'", RelativeLayout.class);
    // Clickable views take two steps. findRequiredView fails with a message naming both the field
    // and the method, and castView then fails separately if the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.cvStartTest, "field 'cvStartTest' and method 'startTest'");
    target.cvStartTest = Utils.castView(view, R.id.cvStartTest, "field 'cvStartTest'", CardView.class);
    // Saved before the listener is set; unbind later uses this reference.
    view8b9 = view;
    // Every handler here goes through DebouncingOnClickListener. Its shared flag ignores further
    // taps on any such listener until a re-enable posted to the main thread runs, so a double tap
    // on cvStartTest calls startTest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTest();
      }
    });
    target.progressBarStart = Utils.findRequiredViewAsType(source, R.id.progressBarStart, "field 'progressBarStart'", ProgressBar.class);
    target.viewPenglihatan = Utils.findRequiredViewAsType(source, R.id.viewPenglihatan, "field 'viewPenglihatan'", RelativeLayout.class);
    target.imgPenglihatan = Utils.findRequiredViewAsType(source, R.id.imgPenglihatan, "field 'imgPenglihatan'", ImageView.class);
    // Each of the four penglihatan answer views calls its own method of the same name. The tapped
    // View v is never passed on, so each method must already know which answer it stands for.
    view = Utils.findRequiredView(source, R.id.penglihatan_1, "field 'penglihatan_1' and method 'penglihatan_1'");
    target.penglihatan_1 = Utils.castView(view, R.id.penglihatan_1, "field 'penglihatan_1'", TextView.class);
    view79e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.penglihatan_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.penglihatan_2, "field 'penglihatan_2' and method 'penglihatan_2'");
    target.penglihatan_2 = Utils.castView(view, R.id.penglihatan_2, "field 'penglihatan_2'", TextView.class);
    view7a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.penglihatan_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.penglihatan_3, "field 'penglihatan_3' and method 'penglihatan_3'");
    target.penglihatan_3 = Utils.castView(view, R.id.penglihatan_3, "field 'penglihatan_3'", TextView.class);
    view7a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.penglihatan_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.penglihatan_4, "field 'penglihatan_4' and method 'penglihatan_4'");
    target.penglihatan_4 = Utils.castView(view, R.id.penglihatan_4, "field 'penglihatan_4'", TextView.class);
    view7a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.penglihatan_4();
      }
    });
    // cvNextPenglihatan forwards to nextPenglihatan; like every handler here it ignores the View
    // argument.
    view = Utils.findRequiredView(source, R.id.cvNextPenglihatan, "field 'cvNextPenglihatan' and method 'nextPenglihatan'");
    target.cvNextPenglihatan = Utils.castView(view, R.id.cvNextPenglihatan, "field 'cvNextPenglihatan'", CardView.class);
    view93b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPenglihatan();
      }
    });
    // These four views are bound without listeners, so taps on them reach no activity method
    // through this binding.
    target.tvJmlPenglihatan = Utils.findRequiredViewAsType(source, R.id.tvJmlPenglihatan, "field 'tvJmlPenglihatan'", TextView.class);
    target.tvSoalPenglihatan = Utils.findRequiredViewAsType(source, R.id.tvSoalPenglihatan, "field 'tvSoalPenglihatan'", TextView.class);
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progressBarImage, "field 'progressBarImage'", ProgressBar.class);
    target.progressBarPenglihatan = Utils.findRequiredViewAsType(source, R.id.progressBarPenglihatan, "field 'progressBarPenglihatan'", ProgressBar.class);
    // tvReloadImage is a TextView with a click listener, and it forwards to reloadImage.
    view = Utils.findRequiredView(source, R.id.tvReloadImage, "field 'tvReloadImage' and method 'reloadImage'");
    target.tvReloadImage = Utils.castView(view, R.id.tvReloadImage, "field 'tvReloadImage'", TextView.class);
    view8b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadImage();
      }
    });
    target.viewResultTest = Utils.findRequiredViewAsType(source, R.id.viewResultTest, "field 'viewResultTest'", RelativeLayout.class);
    // The field cvSelesai and its method doneOrNextTest have different names. The description
    // string records both, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.cvSelesai, "field 'cvSelesai' and method 'doneOrNextTest'");
    target.cvSelesai = Utils.castView(view, R.id.cvSelesai, "field 'cvSelesai'", CardView.class);
    view21d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneOrNextTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvUlangi, "field 'cvUlangi' and method 'ulangiTest'");
    target.cvUlangi = Utils.castView(view, R.id.cvUlangi, "field 'cvUlangi'", CardView.class);
    view8c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ulangiTest();
      }
    });
    target.tvBenar = Utils.findRequiredViewAsType(source, R.id.tvBenar, "field 'tvBenar'", TextView.class);
    target.tvSalah = Utils.findRequiredViewAsType(source, R.id.tvSalah, "field 'tvSalah'", TextView.class);
    target.tvSelesai = Utils.findRequiredViewAsType(source, R.id.tvSelesai, "field 'tvSelesai'", TextView.class);
    target.progressBarJawaban = Utils.findRequiredViewAsType(source, R.id.progressBarJawaban, "field 'progressBarJawaban'", ProgressBar.class);
    target.viewPendengaran = Utils.findRequiredViewAsType(source, R.id.viewPendengaran, "field 'viewPendengaran'", RelativeLayout.class);
    // Mirrors the penglihatan answers: four views, four methods, and each listener is tied to one
    // fixed method.
    view = Utils.findRequiredView(source, R.id.pendengaran_1, "field 'pendengaran_1' and method 'pendengaran_1'");
    target.pendengaran_1 = Utils.castView(view, R.id.pendengaran_1, "field 'pendengaran_1'", TextView.class);
    view968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pendengaran_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.pendengaran_2, "field 'pendengaran_2' and method 'pendengaran_2'");
    target.pendengaran_2 = Utils.castView(view, R.id.pendengaran_2, "field 'pendengaran_2'", TextView.class);
    view96a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pendengaran_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.pendengaran_3, "field 'pendengaran_3' and method 'pendengaran_3'");
    target.pendengaran_3 = Utils.castView(view, R.id.pendengaran_3, "field 'pendengaran_3'", TextView.class);
    view96b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pendengaran_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.pendengaran_4, "field 'pendengaran_4' and method 'pendengaran_4'");
    target.pendengaran_4 = Utils.castView(view, R.id.pendengaran_4, "field 'pendengaran_4'", TextView.class);
    view96c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pendengaran_4();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNextPendengaran, "field 'cvNextPendengaran' and method 'nextPendengaran'");
    target.cvNextPendengaran = Utils.castView(view, R.id.cvNextPendengaran, "field 'cvNextPendengaran'", CardView.class);
    view97e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPendengaran();
      }
    });
    target.tvJmlPendengaran = Utils.findRequiredViewAsType(source, R.id.tvJmlPendengaran, "field 'tvJmlPendengaran'", TextView.class);
    // imgPlay forwards taps to playAudio. The seek bar and progress bars bound after it get no
    // listener here.
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'playAudio'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    view21c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAudio();
      }
    });
    target.progressBarAudio = Utils.findRequiredViewAsType(source, R.id.progressBarAudio, "field 'progressBarAudio'", ProgressBar.class);
    target.progressBarPendengaran = Utils.findRequiredViewAsType(source, R.id.progressBarPendengaran, "field 'progressBarPendengaran'", ProgressBar.class);
    target.seekBarAudio = Utils.findRequiredViewAsType(source, R.id.seekBarAudio, "field 'seekBarAudio'", SeekBar.class);
    target.tvSoalPendengaran = Utils.findRequiredViewAsType(source, R.id.tvSoalPendengaran, "field 'tvSoalPendengaran'", TextView.class);
  }

  @Override
  public void unbind() {
    StartTestActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the other steps means the check above catches every later call.
    this.target = null;

    // Only fields assigned in the constructor are nulled. After unbind the activity holds no view
    // references, and any later use of them throws NullPointerException.
    target.tv_1 = null;
    target.line_1 = null;
    target.tv_2 = null;
    target.line_2 = null;
    target.selectLayout = null;
    target.layStartTest = null;
    target.cvStartTest = null;
    target.progressBarStart = null;
    target.viewPenglihatan = null;
    target.imgPenglihatan = null;
    target.penglihatan_1 = null;
    target.penglihatan_2 = null;
    target.penglihatan_3 = null;
    target.penglihatan_4 = null;
    target.cvNextPenglihatan = null;
    target.tvJmlPenglihatan = null;
    target.tvSoalPenglihatan = null;
    target.progressBarImage = null;
    target.progressBarPenglihatan = null;
    target.tvReloadImage = null;
    target.viewResultTest = null;
    target.cvSelesai = null;
    target.cvUlangi = null;
    target.tvBenar = null;
    target.tvSalah = null;
    target.tvSelesai = null;
    target.progressBarJawaban = null;
    target.viewPendengaran = null;
    target.pendengaran_1 = null;
    target.pendengaran_2 = null;
    target.pendengaran_3 = null;
    target.pendengaran_4 = null;
    target.cvNextPendengaran = null;
    target.tvJmlPendengaran = null;
    target.imgPlay = null;
    target.progressBarAudio = null;
    target.progressBarPendengaran = null;
    target.seekBarAudio = null;
    target.tvSoalPendengaran = null;

    // Listener removal needs the binding's own view references because the activity fields were
    // nulled above. It also drops each view's hold on the activity captured by the anonymous
    // listeners.
    view8b9.setOnClickListener(null);
    view8b9 = null;
    view79e.setOnClickListener(null);
    view79e = null;
    view7a0.setOnClickListener(null);
    view7a0 = null;
    view7a1.setOnClickListener(null);
    view7a1 = null;
    view7a2.setOnClickListener(null);
    view7a2 = null;
    view93b.setOnClickListener(null);
    view93b = null;
    view8b1.setOnClickListener(null);
    view8b1 = null;
    view21d.setOnClickListener(null);
    view21d = null;
    view8c5.setOnClickListener(null);
    view8c5 = null;
    view968.setOnClickListener(null);
    view968 = null;
    view96a.setOnClickListener(null);
    view96a = null;
    view96b.setOnClickListener(null);
    view96b = null;
    view96c.setOnClickListener(null);
    view96c = null;
    view97e.setOnClickListener(null);
    view97e = null;
    // After this last pair the binding holds no references to the activity or its views.
    view21c.setOnClickListener(null);
    view21c = null;
  }
}
