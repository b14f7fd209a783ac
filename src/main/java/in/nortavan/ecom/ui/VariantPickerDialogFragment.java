/*
 * Shows a horizontal list of variant strings taken from the fragment arguments and reports the
 * chosen one to the parent CartFragment. onCreate reads the arguments and creates the adapter.
 * onViewCreated resolves the parent callback, binds the views and fills the list. Each click then
 * passes the argument position and the clicked variant to onSizeChange.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.ecom.adapters.VariantPickerAdapter;

import java.util.Arrays;
import java.util.List;

public class VariantPickerDialogFragment extends DialogFragment implements VariantPickerAdapter.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public static final String BUNDLE_KEY_LIST_POSITION = "position";
    public static final String BUNDLE_KEY_VARIANTS = "variants";
    private List<String> variants;
    private VariantPickerAdapter adapter;
    private Bundle bundle;
    private NavController navController;
    private int position;
    private ValueChangeCallback valueChangeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_VARIANTS)) {
            // Arrays.asList wraps the string array in a fixed-size list. If the key is absent,
            // variants stays null, and that null is what setupRecyclerView passes to the adapter.
            variants = Arrays.asList(bundle.getStringArray(BUNDLE_KEY_VARIANTS));
        }
        adapter = new VariantPickerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_variant_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before binding, so a parent of the wrong type fails before the list is shown.
        attachToParentFragment(getParentFragment());
        ButterKnife.bind(this, view);
        setupRecyclerView();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        navController =
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
    }

    private void setupRecyclerView() {
        adapter.setList(variants);
        adapter.setClickListener(this);
        // false keeps normal order, so items run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

    }

    private void attachToParentFragment(Fragment parentFragment) {
        try {
            // The cast is to CartFragment, so this assignment compiles only because CartFragment
            // implements ValueChangeCallback. A parent of any other type fails the cast and is
            // rethrown with a message naming the interface.
            valueChangeCallback = (CartFragment) parentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString()
                    + " must implement VariantPickerDialogFragment.ValueChangeCallback");
        }
    }

    @Override
    public void onVariantClick(String variant) {
        // The position is read from the arguments on each click. Without that key the click is
        // ignored and nothing is reported.
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_LIST_POSITION)) {
            position = bundle.getInt(BUNDLE_KEY_LIST_POSITION);
            valueChangeCallback.onSizeChange(position, variant);
        }
    }

    interface ValueChangeCallback {
        void onSizeChange(int position, String value);
    }
}
