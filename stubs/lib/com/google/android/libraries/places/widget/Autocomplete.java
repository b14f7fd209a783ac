// Stand-in for Google Places' Autocomplete (plain stand-in: a place search needs Google's servers). IntentBuilder gives an intent with no activity behind it
// (ACTION_AUTOCOMPLETE, extras mode/fields/country): a test answers it with resultIntent(place). A place read from
// a result is then known locally, so PlacesClient.fetchPlace can answer it.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Autocomplete {
    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    private static final String EXTRA_PLACE = "place";
    private static final Map<String, Place> KNOWN = new HashMap<>();

    private Autocomplete() { }

    /** Test hook: the result the autocomplete screen returns for the chosen place. */
    public static Intent resultIntent(Place place) { return new Intent().putExtra(EXTRA_PLACE, place); }

    public static Place getPlaceFromIntent(Intent intent) {
        Place place = intent.getParcelableExtra(EXTRA_PLACE);
        if (place == null) throw new IllegalArgumentException("no place in the autocomplete result");
        synchronized (KNOWN) { KNOWN.put(place.getId(), place); }
        return place;
    }

    /** A place this process has seen in an autocomplete result, or null. */
    public static Place knownPlace(String id) {
        synchronized (KNOWN) { return KNOWN.get(id); }
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION_AUTOCOMPLETE);

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            intent.putExtra("mode", mode.name()).putStringArrayListExtra("fields", names);
        }

        public IntentBuilder setCountry(String country) { intent.putExtra("country", country); return this; }

        public Intent build(Context context) { return new Intent(intent); }
    }
}
