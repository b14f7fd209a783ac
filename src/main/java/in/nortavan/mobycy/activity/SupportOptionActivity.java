/*
 * Shows a two-level list of choices and returns the picked text to the caller as the DATA extra
 * with RESULT_OK. The type extra decides the list: 1 gives parking types and anything else gives
 * the support issues. Picking a child, or a group that has no children, ends the activity with
 * that text. A group with children only expands, and just one group stays open at a time. A group
 * named FAQs opens FaqActivity instead.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.CustomExpandableListAdapter;
import in.nortavan.mobycy.dto.SupportOption;

import java.util.ArrayList;
import java.util.List;

public class SupportOptionActivity extends BaseActivity {

    private CustomExpandableListAdapter expandableListAdapter;
    private ExpandableListView expandableListView;
    /**
     * Position of the group expanded last; -1 means none has been expanded yet.
     */
    private int lastExpandedPosition = -1;


    /**
     * Held so the anonymous listeners can start FaqActivity with this activity as context.
     */
    Activity mActivity = this;

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SupportOptionActivityScreen");
        // Unregisters baseReceiver from BaseActivity. unregisterReceiver throws when the receiver
        // is not registered, and that is caught and only logged, so repeated resumes keep working.
        try {
            unregisterReceiver(baseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_option);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

        List<SupportOption> list;
        // A missing extra reads as -1 and so falls through to the issue list.
        if (getIntent().getIntExtra("type", -1) == 1) {
            setBackHeader("Select Parking Type");
            list = getParkingTypeData();
        } else {
            setBackHeader("Select");
            list = getData();
        }

        expandableListAdapter = new CustomExpandableListAdapter(this, list);
        expandableListView.setAdapter(expandableListAdapter);


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Children are stored as plain strings, so the cast yields the exact text
                // returned, for example Problem with ID Proof Upload.
                final String selected = (String) expandableListAdapter.getChild(
                        groupPosition, childPosition);
                Intent intent = new Intent();
                intent.putExtra("DATA", selected);
                setResult(RESULT_OK, intent);
                finish();
                return false;
            }
        });


        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                SupportOption supportOption = expandableListAdapter.getGroup(groupPosition);

                // The pattern has no special characters, so matches needs the whole name to equal
                // FAQs. FaqActivity opens on top while this screen stays open.
                if (supportOption.getName().matches("FAQs")) {
                    Intent intent = new Intent(mActivity, FaqActivity.class);
                    startActivity(intent);
                } else {
                    // Leaf groups act as final choices and return the group name itself. Groups
                    // with children fall through and expand instead.
                    if (supportOption.getChildList().isEmpty()) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA", supportOption.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                // Returning false lets the list apply its default expand or collapse after this
                // handler.
                return false;
            }
        });

        // Keeps only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, expanding group 0 then group 2 collapses 0 and records 2. Expanding
                // 2 again after collapsing it skips the collapse.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
    }


    /**
     * Six flat options, each with an empty child list, so tapping the group returns it directly.
     */
    public static List<SupportOption> getParkingTypeData() {
        List<SupportOption> supportOptionList = new ArrayList<>();
        SupportOption model = new SupportOption();
        model.setName("Home");
        // An empty list rather than null matters here, because onGroupClick calls isEmpty on it.
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Office");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Metro");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Mall");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Tech Park");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Other");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        return supportOptionList;
    }

    /**
     * Only the first group has children, so it expands to three sub-issues, while every other
     * group is returned by name on tap. Other Help Required matches the title SupportActivity
     * presets for its otherHelp extra.
     */
    public static List<SupportOption> getData() {
        List<SupportOption> supportOptionList = new ArrayList<>();

        SupportOption model = new SupportOption();
        List<String> lstChild = new ArrayList<>();

        lstChild.add("Problem with Wallet Integration");
        lstChild.add("Problem with ID Proof Upload");
        lstChild.add("Other Problem related to Login");
        model.setName("Problem with Login/Registration");
        model.setChildList(lstChild);
        supportOptionList.add(model);


        model = new SupportOption();
        model.setName("Maintenance Request");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);


        model = new SupportOption();
        model.setName("User using Fake GPS");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);


        model = new SupportOption();
        model.setName("Vehicle Issue");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Want Voltix Delivery at my location");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Other Help Required");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);


        model = new SupportOption();
        model.setName("For Advertising on Voltix e-scooters/App");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Become Voltix Charging/Swapping Spot");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Payment Issue");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);



        model = new SupportOption();
        model.setName("Buy, Lease & Earn with Voltix");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);


        model = new SupportOption();
        model.setName("Become Voltix Pilot for earning");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        model = new SupportOption();
        model.setName("Related to Voltix Cash/Carbon Coins");
        model.setChildList(new ArrayList<String>());
        supportOptionList.add(model);

        return supportOptionList;
    }


}
