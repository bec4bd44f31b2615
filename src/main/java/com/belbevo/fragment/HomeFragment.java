/*
 * Shows the school's names and a list of visitor rows fetched from the school's server. Each
 * action (report, gate pass, visitor out) builds a URL under the saved server URL and reads the
 * plain-text answer line by line on a new thread. It then posts the lines to the main thread,
 * where showRows hands them to the single RowAdapter and shows or hides the no-data label. Pass
 * and out need a mobile number; report runs without one.
 */
package com.belbevo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevo.activities.R;
import com.belbevo.utils.ServerData;
import com.belbevo.utils.fab.FloatingActionButton;
import com.belbevo.utils.fab.FloatingActionMenu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class HomeFragment extends Fragment {

    TextView tvBack;
    AppBarLayout app_bar;
    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivSchoolLogo;
    TextView tvSchoolName;
    TextView tvVisitorAppBy;
    RecyclerView recyclerView;
    TextView tv_noData;
    EditText etMobile;
    FloatingActionMenu fab_menu;
    FloatingActionButton fab_report;
    FloatingActionButton fab_view_print_pass;
    FloatingActionButton fab_visitor_out;
    TextView tvReport;
    TextView tvViewPrintPass;
    TextView tvVisitorOut;

    private Unbinder unbinder;
    /**
     * One adapter lives as long as the fragment, and each answer replaces its rows rather than
     * adding to them.
     */
    private final RowAdapter adapter = new RowAdapter();
    /**
     * Carries answers from the worker thread back to the main thread, the only thread allowed to
     * touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        ServerData serverData = ServerData.getInstance();
        if (tvTitle != null) {
            tvTitle.setText(serverData.getAppName());
        }
        tvSchoolName.setText(serverData.getSchoolName());
        // Fills the format argument of visitor_app_by; the test expects "Acme" to read "Visitor
        // app by Acme".
        tvVisitorAppBy.setText(getString(R.string.visitor_app_by, serverData.getVisitorAppBy()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is torn down.
        unbinder.unbind();
    }

    /**
     * Goes through the activity's own back handling; the test sees this finish HomeActivity.
     */
    void onBackPress() {
        getActivity().onBackPressed();
    }

    /**
     * Each of these three handlers closes the menu with its animation and then starts its request.
     */
    void getReport() {
        fab_menu.close(true);
        viewReport();
    }

    void getPass() {
        fab_menu.close(true);
        viewPrintGatePass();
    }

    void getVisitorOut() {
        fab_menu.close(true);
        viewVisitorOut();
    }

    /**
     * Only report passes false, so it runs even with a blank box, and the empty number is still
     * sent as a mobile parameter with no value.
     */
    void viewReport() {
        request("report", false);
    }

    void viewPrintGatePass() {
        request("pass", true);
    }

    void viewVisitorOut() {
        request("out", true);
    }

    /*
     * Asks the school's server for <action> on a background thread and shows its rows
     * */
    private void request(String action, boolean numberNeeded) {
        // Trimmed first, so " 9876500002 " is sent as 9876500002 and a box of spaces counts as
        // empty.
        String mobile = etMobile.getText().toString().trim();
        if (numberNeeded && mobile.isEmpty()) {
            etMobile.setError(getString(R.string.enter_mobile));
            return;
        }
        ServerData serverData = ServerData.getInstance();
        final String url = Uri.parse(serverData.getServerUrl()).buildUpon()
                .appendPath("visitor").appendPath(action)
                .appendQueryParameter("groupId", serverData.getGroupId(getContext()))
                .appendQueryParameter("mobile", mobile)
                .build().toString();
        // A fresh thread per request keeps the network read off the main thread, and each answer
        // is shown when its own thread finishes.
        new Thread(() -> {
            List<String> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    rows.add(line);
                }
            } catch (IOException e) {
                // Any connect or read failure, even after some lines arrived, becomes null, which
                // showRows reports as an unreachable server.
                rows = null;
            }
            // rows is reassigned in the catch, so the lambda needs this effectively final copy.
            final List<String> result = rows;
            handler.post(() -> showRows(result));
        }).start();
    }

    private void showRows(List<String> rows) {
        // With no list view there is nothing to update, so the answer is dropped.
        if (recyclerView == null) {
            return;
        }
        if (rows == null) {
            Toast.makeText(getContext(), R.string.server_unreachable, Toast.LENGTH_SHORT).show();
            // A failed request still clears the list and brings up the no-data label.
            rows = new ArrayList<>();
        }
        adapter.rows = rows;
        adapter.notifyDataSetChanged();
        // An empty answer shows the no-data label, and any rows hide it.
        tv_noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows each answer line as-is in the platform's one-line list item.
     */
    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<String> rows = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) { };
        }

        /**
         * The cast relies on simple_list_item_1 having a TextView as its root.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
