/*
 * Binds the views of a HomeFragment layout onto the fragment's fields and routes their clicks to
 * the fragment's methods, using ButterKnife's Unbinder contract. The constructor looks up each id
 * under the given source view, casts it to the field's type and stores it on the target. Clickable
 * views are also kept in this class's own fields, so unbind can detach their listeners after the
 * target's fields are cleared. Required lookups must find their view or construction fails.
 * Optional ones may leave a field null, and such a view gets no listener. unbind may be called
 * only once per instance.
 */
package com.belbevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.activities.R;
import com.belbevo.utils.fab.FloatingActionButton;
import com.belbevo.utils.fab.FloatingActionMenu;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can still reach it to
   * remove its listener after the target's fields are nulled.
   */
  private View tvBackView;

  private View fabReportView;

  private View fabViewPrintPassView;

  private View fabVisitorOutView;

  private View tvReportView;

  private View tvViewPrintPassView;

  private View tvVisitorOutView;

  /**
   * Must run on the UI thread. source is the root whose subtree holds all the ids bound below.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error when the id is absent. The message string names the
    // field and the click method so that error points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBackPress'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener lets rapid repeated taps collapse instead of each calling
    // onBackPress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    // Optional lookups: if a layout lacks app_bar, toolbar, tvTitle or fab_menu, the field is
    // simply left null rather than failing.
    target.app_bar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // From here to etMobile each view is required and cast to its field's type, so a missing id or
    // a wrong view type in the layout stops the binding.
    target.ivSchoolLogo = Utils.findRequiredViewAsType(source, R.id.ivSchoolLogo, "field 'ivSchoolLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvVisitorAppBy = Utils.findRequiredViewAsType(source, R.id.tvVisitorAppBy, "field 'tvVisitorAppBy'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.fab_menu = Utils.findOptionalViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    // findViewById is used directly because this button may be absent. The listener and the saved
    // reference are only set when the lookup returned a view, so fabReportView stays null
    // otherwise.
    view = source.findViewById(R.id.fab_report);
    target.fab_report = Utils.castView(view, R.id.fab_report, "field 'fab_report'", FloatingActionButton.class);
    if (view != null) {
      fabReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getReport();
        }
      });
    }
    // Same optional pattern: a click on the print-pass button calls getPass only if the view
    // exists.
    view = source.findViewById(R.id.fab_view_print_pass);
    target.fab_view_print_pass = Utils.castView(view, R.id.fab_view_print_pass, "field 'fab_view_print_pass'", FloatingActionButton.class);
    if (view != null) {
      fabViewPrintPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getPass();
        }
      });
    }
    // Optional visitor-out button, wired to getVisitorOut when present.
    view = source.findViewById(R.id.fab_visitor_out);
    target.fab_visitor_out = Utils.castView(view, R.id.fab_visitor_out, "field 'fab_visitor_out'", FloatingActionButton.class);
    if (view != null) {
      fabVisitorOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getVisitorOut();
        }
      });
    }
    // The text labels from here on follow the same optional pattern, each calling its own view
    // method.
    view = source.findViewById(R.id.tvReport);
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    if (view != null) {
      tvReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewReport();
        }
      });
    }
    view = source.findViewById(R.id.tvViewPrintPass);
    target.tvViewPrintPass = Utils.castView(view, R.id.tvViewPrintPass, "field 'tvViewPrintPass'", TextView.class);
    if (view != null) {
      tvViewPrintPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewPrintGatePass();
        }
      });
    }
    view = source.findViewById(R.id.tvVisitorOut);
    target.tvVisitorOut = Utils.castView(view, R.id.tvVisitorOut, "field 'tvVisitorOut'", TextView.class);
    if (view != null) {
      tvVisitorOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewVisitorOut();
        }
      });
    }
  }

  /**
   * Nulling this.target first means a second call finds null and throws, so bindings cannot be
   * cleared twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment outlive its view hierarchy without holding on
    // to it.
    target.tvBack = null;
    target.app_bar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivSchoolLogo = null;
    target.tvSchoolName = null;
    target.tvVisitorAppBy = null;
    target.recyclerView = null;
    target.tv_noData = null;
    target.etMobile = null;
    target.fab_menu = null;
    target.fab_report = null;
    target.fab_view_print_pass = null;
    target.fab_visitor_out = null;
    target.tvReport = null;
    target.tvViewPrintPass = null;
    target.tvVisitorOut = null;

    // No null check here, because the constructor's required lookup guarantees tvBackView was set.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // These views were only stored when found, so each is checked before its listener is removed.
    if (fabReportView != null) {
      fabReportView.setOnClickListener(null);
      fabReportView = null;
    }
    if (fabViewPrintPassView != null) {
      fabViewPrintPassView.setOnClickListener(null);
      fabViewPrintPassView = null;
    }
    if (fabVisitorOutView != null) {
      fabVisitorOutView.setOnClickListener(null);
      fabVisitorOutView = null;
    }
    if (tvReportView != null) {
      tvReportView.setOnClickListener(null);
      tvReportView = null;
    }
    if (tvViewPrintPassView != null) {
      tvViewPrintPassView.setOnClickListener(null);
      tvViewPrintPassView = null;
    }
    if (tvVisitorOutView != null) {
      tvVisitorOutView.setOnClickListener(null);
      tvVisitorOutView = null;
    }
  }
}
