/*
 * An ArrayAdapter of strings whose constructors each pass their arguments unchanged to the
 * matching ArrayAdapter constructor. The getCount override returns the superclass count, so the
 * adapter counts items exactly like a plain ArrayAdapter<String>.
 */
package in.nortavan.mobycy.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class HintArrayAdapter extends ArrayAdapter<String> {

    public HintArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public HintArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public HintArrayAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public HintArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public HintArrayAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    public HintArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);

    }

    @Override
    public int getCount() {
        // Every stored item is counted, and none is left out of the total.
        return super.getCount();
    }
}
