/*
 * Holds typed references to the root and 43 child views of the activity_bill layout, so callers
 * reach them as fields instead of searching by id. Creation goes through inflate, which builds the
 * layout from R.layout.activity_bill and can add it to a parent, then on to bind, which looks up
 * each id under the root in a fixed order. bind either returns a binding with every field set or
 * throws, so an instance never holds a missing view. After construction the object keeps no state
 * beyond these final references, and getRoot hands back the layout root for display.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;
import com.vipulasri.ticketview.TicketView;

public final class ActivityBillBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; typed as
     * RelativeLayout because bind casts the root view to that class, so a layout whose root is
     * another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is final and non-null once constructed, because bind only calls the
     * constructor after each lookup has returned a view; callers therefore never need null checks
     * on these references.
     */
    @NonNull
    public final LinearLayout areaDetail;

    @NonNull
    public final MaterialCardView cvBottom;

    @NonNull
    public final CardView cvDate;

    @NonNull
    public final CardView cvDone;

    @NonNull
    public final CardView cvLinkAja;

    @NonNull
    public final CardView cvLoc;

    @NonNull
    public final CardView cvQris;

    @NonNull
    public final CardView cvTunai;

    @NonNull
    public final TextView etDate;

    @NonNull
    public final TextView etLoc;

    @NonNull
    public final ImageView imgDate;

    @NonNull
    public final ImageView imgLoc;

    @NonNull
    public final LinearLayout layAdmin;

    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final LinearLayout layDisc;

    @NonNull
    public final LinearLayout layReg;

    /**
     * Declared as a plain View, so any widget class under the line id satisfies the lookup and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlLinkAja;

    @NonNull
    public final RelativeLayout rlQris;

    @NonNull
    public final RelativeLayout rlTunai;

    /**
     * Bound from the resource id sim_1; the field name drops the underscore, so a search for the
     * field name will not find the id in the layout file.
     */
    @NonNull
    public final TextView sim1;

    @NonNull
    public final TextView sim2;

    /**
     * Typed with the TicketView class from the imported ticketview library, so the layout must
     * declare that exact widget (or a subclass) under this id for the assignment in bind to hold.
     */
    @NonNull
    public final TicketView ticketView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvBiayaAdmin;

    @NonNull
    public final TextView tvBiayaReg;

    @NonNull
    public final TextView tvBiayaTes;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDisc;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvKetAdmin;

    @NonNull
    public final TextView tvKetBiaya;

    @NonNull
    public final TextView tvKetDisc;

    @NonNull
    public final TextView tvKetReg;

    @NonNull
    public final TextView tvLoc;

    @NonNull
    public final TextView tvNIK;

    @NonNull
    public final TextView tvNama;

    @NonNull
    public final TextView tvNominalDisc;

    @NonNull
    public final TextView tvTotal;

    /**
     * Bound from the resource id tvType_1, and tvType2 below from tvType_2, with the same
     * underscore dropped as for sim1 and sim2.
     */
    @NonNull
    public final TextView tvType1;

    @NonNull
    public final TextView tvType2;

    /**
     * Private, so the only way to get an instance is through bind, which checks every view first;
     * the parameter order here must match the argument order of the single call in bind, since
     * many parameters share a type and a swap would still compile.
     */
    private ActivityBillBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout areaDetail,
            @NonNull MaterialCardView cvBottom, @NonNull CardView cvDate, @NonNull CardView cvDone,
            @NonNull CardView cvLinkAja, @NonNull CardView cvLoc, @NonNull CardView cvQris, @NonNull CardView cvTunai,
            @NonNull TextView etDate, @NonNull TextView etLoc, @NonNull ImageView imgDate, @NonNull ImageView imgLoc,
            @NonNull LinearLayout layAdmin, @NonNull LinearLayout layContent, @NonNull LinearLayout layDisc,
            @NonNull LinearLayout layReg, @NonNull View line, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLinkAja, @NonNull RelativeLayout rlQris,
            @NonNull RelativeLayout rlTunai, @NonNull TextView sim1, @NonNull TextView sim2,
            @NonNull TicketView ticketView, @NonNull RelativeLayout toolbar, @NonNull TextView tvBiayaAdmin,
            @NonNull TextView tvBiayaReg, @NonNull TextView tvBiayaTes, @NonNull TextView tvDate,
            @NonNull TextView tvDisc, @NonNull TextView tvDone, @NonNull TextView tvKetAdmin,
            @NonNull TextView tvKetBiaya, @NonNull TextView tvKetDisc, @NonNull TextView tvKetReg,
            @NonNull TextView tvLoc, @NonNull TextView tvNIK, @NonNull TextView tvNama,
            @NonNull TextView tvNominalDisc, @NonNull TextView tvTotal, @NonNull TextView tvType1,
            @NonNull TextView tvType2) {
        // Plain assignments with no checks of their own; non-null values are guaranteed by the
        // lookups in bind, not by this constructor.
        this.rootView = rootView;
        this.areaDetail = areaDetail;
        this.cvBottom = cvBottom;
        this.cvDate = cvDate;
        this.cvDone = cvDone;
        this.cvLinkAja = cvLinkAja;
        this.cvLoc = cvLoc;
        this.cvQris = cvQris;
        this.cvTunai = cvTunai;
        this.etDate = etDate;
        this.etLoc = etLoc;
        this.imgDate = imgDate;
        this.imgLoc = imgLoc;
        this.layAdmin = layAdmin;
        this.layContent = layContent;
        this.layDisc = layDisc;
        this.layReg = layReg;
        this.line = line;
        this.progressBar = progressBar;
        this.rlContent = rlContent;
        this.rlLinkAja = rlLinkAja;
        this.rlQris = rlQris;
        this.rlTunai = rlTunai;
        this.sim1 = sim1;
        this.sim2 = sim2;
        this.ticketView = ticketView;
        this.toolbar = toolbar;
        this.tvBiayaAdmin = tvBiayaAdmin;
        this.tvBiayaReg = tvBiayaReg;
        this.tvBiayaTes = tvBiayaTes;
        this.tvDate = tvDate;
        this.tvDisc = tvDisc;
        this.tvDone = tvDone;
        this.tvKetAdmin = tvKetAdmin;
        this.tvKetBiaya = tvKetBiaya;
        this.tvKetDisc = tvKetDisc;
        this.tvKetReg = tvKetReg;
        this.tvLoc = tvLoc;
        this.tvNIK = tvNIK;
        this.tvNama = tvNama;
        this.tvNominalDisc = tvNominalDisc;
        this.tvTotal = tvTotal;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout instance on every call, the one that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new view tree is not attached anywhere; with no
        // parent, LayoutInflater also has no container to build layout params from the root's
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given so layout params can be built for it, but attachToRoot is always
        // false here so that inflate returns the layout's own root rather than the parent; bind
        // then casts that root, which would fail if it were the parent.
        View root = inflater.inflate(R.layout.activity_bill, parent, false);
        // Attaching is done by hand after inflation, so the returned root stays the inflated view
        // in both cases.
        if (attachToParent) {
            // addView without an index appends the root as the parent's last child.
            parent.addView(root);
        }
        // Lookups run on the freshly inflated root, so any id missing from the layout surfaces
        // here as an exception before the caller receives a binding.
        return bind(root);
    }

    @NonNull
    public static ActivityBillBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Labeled block that a break leaves at once, skipping every later lookup and the return,
        // so control falls to the error path with id still set; a successful pass never reaches
        // the code after the block.
        missingId: {
            // id is written before each lookup, not after, so at the moment of a break it names
            // exactly the view that failed; for example, if areaDetail and cvBottom are found but
            // cvDate is not, id equals R.id.cvDate when the block is left.
            id = R.id.areaDetail;
            // ViewBindings.findChildViewById searches the views under rootView for this id and
            // returns null when none matches; the result type is inferred from the local variable,
            // so a view of the wrong class would fail at this assignment rather than returning
            // null.
            LinearLayout areaDetail = ViewBindings.findChildViewById(rootView, id);
            if (areaDetail == null) {
                break missingId;
            }

            id = R.id.cvBottom;
            MaterialCardView cvBottom = ViewBindings.findChildViewById(rootView, id);
            if (cvBottom == null) {
                break missingId;
            }

            id = R.id.cvDate;
            CardView cvDate = ViewBindings.findChildViewById(rootView, id);
            if (cvDate == null) {
                break missingId;
            }

            id = R.id.cvDone;
            CardView cvDone = ViewBindings.findChildViewById(rootView, id);
            if (cvDone == null) {
                break missingId;
            }

            id = R.id.cvLinkAja;
            CardView cvLinkAja = ViewBindings.findChildViewById(rootView, id);
            if (cvLinkAja == null) {
                break missingId;
            }

            id = R.id.cvLoc;
            CardView cvLoc = ViewBindings.findChildViewById(rootView, id);
            if (cvLoc == null) {
                break missingId;
            }

            id = R.id.cvQris;
            CardView cvQris = ViewBindings.findChildViewById(rootView, id);
            if (cvQris == null) {
                break missingId;
            }

            id = R.id.cvTunai;
            CardView cvTunai = ViewBindings.findChildViewById(rootView, id);
            if (cvTunai == null) {
                break missingId;
            }

            id = R.id.etDate;
            TextView etDate = ViewBindings.findChildViewById(rootView, id);
            if (etDate == null) {
                break missingId;
            }

            id = R.id.etLoc;
            TextView etLoc = ViewBindings.findChildViewById(rootView, id);
            if (etLoc == null) {
                break missingId;
            }

            id = R.id.imgDate;
            ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
            if (imgDate == null) {
                break missingId;
            }

            id = R.id.imgLoc;
            ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
            if (imgLoc == null) {
                break missingId;
            }

            id = R.id.layAdmin;
            LinearLayout layAdmin = ViewBindings.findChildViewById(rootView, id);
            if (layAdmin == null) {
                break missingId;
            }

            id = R.id.layContent;
            LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.layDisc;
            LinearLayout layDisc = ViewBindings.findChildViewById(rootView, id);
            if (layDisc == null) {
                break missingId;
            }

            id = R.id.layReg;
            LinearLayout layReg = ViewBindings.findChildViewById(rootView, id);
            if (layReg == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rlLinkAja;
            RelativeLayout rlLinkAja = ViewBindings.findChildViewById(rootView, id);
            if (rlLinkAja == null) {
                break missingId;
            }

            id = R.id.rlQris;
            RelativeLayout rlQris = ViewBindings.findChildViewById(rootView, id);
            if (rlQris == null) {
                break missingId;
            }

            id = R.id.rlTunai;
            RelativeLayout rlTunai = ViewBindings.findChildViewById(rootView, id);
            if (rlTunai == null) {
                break missingId;
            }

            // The lookup uses the underscored resource id sim_1 while the local and the field use
            // sim1.
            id = R.id.sim_1;
            TextView sim1 = ViewBindings.findChildViewById(rootView, id);
            if (sim1 == null) {
                break missingId;
            }

            id = R.id.sim_2;
            TextView sim2 = ViewBindings.findChildViewById(rootView, id);
            if (sim2 == null) {
                break missingId;
            }

            id = R.id.ticketView;
            TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
            if (ticketView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBiayaAdmin;
            TextView tvBiayaAdmin = ViewBindings.findChildViewById(rootView, id);
            if (tvBiayaAdmin == null) {
                break missingId;
            }

            id = R.id.tvBiayaReg;
            TextView tvBiayaReg = ViewBindings.findChildViewById(rootView, id);
            if (tvBiayaReg == null) {
                break missingId;
            }

            id = R.id.tvBiayaTes;
            TextView tvBiayaTes = ViewBindings.findChildViewById(rootView, id);
            if (tvBiayaTes == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDisc;
            TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
            if (tvDisc == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tvKetAdmin;
            TextView tvKetAdmin = ViewBindings.findChildViewById(rootView, id);
            if (tvKetAdmin == null) {
                break missingId;
            }

            id = R.id.tvKetBiaya;
            TextView tvKetBiaya = ViewBindings.findChildViewById(rootView, id);
            if (tvKetBiaya == null) {
                break missingId;
            }

            id = R.id.tvKetDisc;
            TextView tvKetDisc = ViewBindings.findChildViewById(rootView, id);
            if (tvKetDisc == null) {
                break missingId;
            }

            id = R.id.tvKetReg;
            TextView tvKetReg = ViewBindings.findChildViewById(rootView, id);
            if (tvKetReg == null) {
                break missingId;
            }

            id = R.id.tvLoc;
            TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
            if (tvLoc == null) {
                break missingId;
            }

            id = R.id.tvNIK;
            TextView tvNIK = ViewBindings.findChildViewById(rootView, id);
            if (tvNIK == null) {
                break missingId;
            }

            id = R.id.tvNama;
            TextView tvNama = ViewBindings.findChildViewById(rootView, id);
            if (tvNama == null) {
                break missingId;
            }

            id = R.id.tvNominalDisc;
            TextView tvNominalDisc = ViewBindings.findChildViewById(rootView, id);
            if (tvNominalDisc == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // As with sim_1, the resource id tvType_1 differs from the field name tvType1.
            id = R.id.tvType_1;
            TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvType1 == null) {
                break missingId;
            }

            id = R.id.tvType_2;
            TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvType2 == null) {
                break missingId;
            }

            // Reached only when all 43 lookups succeeded; the cast of rootView to RelativeLayout
            // happens here, after the lookups, so a layout with a missing id reports that id
            // before any wrong root type would be noticed.
            return new ActivityBillBinding((RelativeLayout) rootView, areaDetail, cvBottom, cvDate, cvDone, cvLinkAja,
                    cvLoc, cvQris, cvTunai, etDate, etLoc, imgDate, imgLoc, layAdmin, layContent, layDisc, layReg, line,
                    progressBar, rlContent, rlLinkAja, rlQris, rlTunai, sim1, sim2, ticketView, toolbar, tvBiayaAdmin,
                    tvBiayaReg, tvBiayaTes, tvDate, tvDisc, tvDone, tvKetAdmin, tvKetBiaya, tvKetDisc, tvKetReg, tvLoc,
                    tvNIK, tvNama, tvNominalDisc, tvTotal, tvType1, tvType2);
        }
        // id still holds the last id tried, which is the one that was not found. The resource name
        // gives a readable message, for example "com.lorratia.sim:id/tvTotal" instead of the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because the block is left on the first null;
        // fixing that id may reveal another one further down the lookup order on the next run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
