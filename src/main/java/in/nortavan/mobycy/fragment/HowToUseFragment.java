/*
 * Shows one page of a how-to-use walkthrough, chosen by the integer stored under "DATA" in the
 * fragment arguments. onCreate reads the page number before onCreateView uses it to pick the page
 * illustration and the matching dot indicator. Pages 1 and 2 get the second and third images, and
 * any other value, including 0, falls back to the first.
 */
package in.nortavan.mobycy.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.nortavan.mobycy.R;

public class HowToUseFragment extends Fragment {
    /**
     * Set only in onCreate. getArguments() must be non-null there or onCreate throws, and a
     * missing "DATA" key yields 0.
     */
    private int pageNo;

    private int getHowToUseImage() {
        int img = R.drawable.how_to_use_one;
        switch (pageNo) {
            case 1:
                img = R.drawable.how_to_use_two;
                break;
            case 2:
                img = R.drawable.how_to_use_three;
                break;
        }
        return img;
    }

    /**
     * Dot images follow the same page mapping as getHowToUseImage, so a page number of 5 shows the
     * first image with the first dot.
     */
    private int getImage() {
        int img = R.drawable.dot_one;
        switch (pageNo) {
            case 1:
                img = R.drawable.dot_two;
                break;
            case 2:
                img = R.drawable.dot_three;
                break;
        }
        return img;
    }

    private String getText() {
        String text = getString(R.string.how_to_use_one);
        switch (pageNo) {
            case 0:
                text = getString(R.string.how_to_use_one);
                break;
            case 1:
                text = getString(R.string.how_to_use_two);
                break;
            case 2:
                text = getString(R.string.how_to_use_three);
                break;
        }
        return text;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNo = getArguments().getInt("DATA");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.how_to_use_fragment_layout, container, false);
        ((ImageView) view.findViewById(R.id.howToUseIV)).setImageResource(getHowToUseImage());
        ((ImageView) view.findViewById(R.id.dotIV)).setImageResource(getImage());
        return view;
    }
}
