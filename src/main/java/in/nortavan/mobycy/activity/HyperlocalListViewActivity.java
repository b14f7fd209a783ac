/*
 * Lists the stores passed in the intent that lie within 15 km of the passed latitude and
 * longitude, and lets the filter icon narrow that list by category in a dialog. distanceFilter
 * builds storesList, which the list adapter shows, and copies it into allStoresList. Later
 * category choices rebuild storesList in place from that copy. storeCategoryList feeds the
 * dialog's adapter, and a category id of 0 restores every nearby store.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.HyperlocalListViewAdapter;
import in.nortavan.mobycy.adapter.HyperlocalListViewCategoryAdapter;
import in.nortavan.mobycy.dto.Category;
import in.nortavan.mobycy.dto.Merchant;

import java.util.ArrayList;
import java.util.List;

public class HyperlocalListViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_history)
    TextView noHistory;
    @BindView(R.id.imageViewFilter)
    ImageView imageViewFilter;
    private HyperlocalListViewAdapter adapter;
    private HyperlocalListViewCategoryAdapter adapterCategory;
    /**
     * Rows currently shown; the list adapter is built on this list, which is cleared and refilled
     * rather than replaced.
     */
    private List<Merchant> storesList = new ArrayList<>();
    private List<Category> storeCategoryList;
    /**
     * Starts as every store from the intent, then after distanceFilter holds only the nearby ones.
     */
    private List<Merchant> allStoresList;
    private Activity mActivity = this;
    private Double lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hyperlocal_list_view);
        ButterKnife.bind(this);
        setBackHeader("Nearby stores");
        imageViewFilter.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        storeCategoryList = (List<Category>) bundle.getSerializable("storeCategoryList");
        allStoresList = (List<Merchant>) bundle.getSerializable("allStoreList");
        Intent intent = getIntent();
        // Bundle.getDouble returns 0.0 when the key is absent.
        lat = intent.getExtras().getDouble("lat");
        lng = intent.getExtras().getDouble("lng");

        distanceFilter();
    }

    // Keeps only stores within 15 km of the given location
    private void distanceFilter(){
        float result[] = new float[1];
        for (Merchant list : allStoresList) {
            // Stores without both coordinates are skipped.
            if (list.getShopLat() != null && list.getShopLon() != null) {
                // distanceBetween writes the distance in metres into result[0]; the one array is
                // reused for every store.
                Location.distanceBetween(list.getShopLat(), list.getShopLon(), lat, lng, result);
                // The limit is inclusive: 15000.0 m is kept, 15000.4 m is dropped; each kept
                // distance is stored on its merchant.
                if (result[0] <= 15000) {
                    list.setDistance(result[0]);
                    storesList.add(list);
                }
            }
        }
        // A separate copy, so clearing storesList during category filtering does not empty the
        // source list.
        allStoresList = new ArrayList<>(storesList);
        // With no nearby store the list adapter is never created and the empty message is shown
        // instead.
        if (storesList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            adapter = new HyperlocalListViewAdapter(this, storesList);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            noHistory.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handler runs first, then the filter icon is checked.
        super.onClick(v);
        if (v == imageViewFilter) {
            // A new dialog and category adapter are built on every tap of the filter icon; touches
            // outside do not close it.
            final Dialog categoryPopup = new Dialog(mActivity);
            categoryPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            categoryPopup.setContentView(R.layout.hyperlocal_category_popup);
            categoryPopup.setCanceledOnTouchOutside(false);

            RecyclerView recyclerViewCategory = (RecyclerView) categoryPopup.findViewById(R.id.recycler_view_category);
            recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewCategory.setHasFixedSize(true);
            adapterCategory = new HyperlocalListViewCategoryAdapter(this, storeCategoryList, lat, lng);
            recyclerViewCategory.setAdapter(adapterCategory);

            categoryPopup.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            categoryPopup.show();

            WindowManager wm = mActivity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            // Width is the screen width less 40 pixels, so 1080 gives 1040; the height wraps the
            // content.
            int width = display.getWidth() - (20 * 2);
            int height = display.getHeight();
            categoryPopup.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

            adapterCategory.setOnCategorySelectistner(new HyperlocalListViewCategoryAdapter.OnCategorySelectistner() {
                @Override
                public void onCategorySelect(int pos) {
                    // Category id 0 takes every nearby store; any other id keeps the stores whose
                    // category id matches.
                    List<Merchant> filterList = new ArrayList<>();
                    for (Merchant list : allStoresList) {
                        if (storeCategoryList.get(pos).getCategoryId() == 0) {
                            filterList = allStoresList;
                        } else {
                            if (list.getCategoryId().intValue() == storeCategoryList.get(pos).getCategoryId()) {
                                filterList.add(list);
                            }
                        }
                    }
                    // storesList is emptied and refilled in place rather than replaced by
                    // filterList.
                    if (storesList != null && storesList.size() > 0) {
                        storesList.clear();
                    }
                    storesList.addAll(filterList);
                    // The dialog closes only when the category has matches; otherwise a toast
                    // names the category and the dialog stays open for another choice.
                    if (storesList != null && storesList.size() > 0) {
                        // A non-empty result came from a non-empty allStoresList, which means
                        // distanceFilter created the adapter.
                        adapter.notifyDataSetChanged();
                        categoryPopup.dismiss();
                    } else {
                        // The adapter is null when distanceFilter found no nearby stores.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        Toast.makeText(mActivity, "No stores of " + storeCategoryList.get(pos).getCategoryName() + " category nearby.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
