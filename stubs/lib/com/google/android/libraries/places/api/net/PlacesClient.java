// Stand-in for Google Places' PlacesClient (plain stand-in: a place search needs Google's servers). fetchPlace answers only a place known locally (one the
// autocomplete screen returned in this process); any other id fails as the unreachable server would (NETWORK_ERROR).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

public class PlacesClient {
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = Autocomplete.knownPlace(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "Places server unreachable")));
        }
        return Tasks.forResult(new FetchPlaceResponse(place));
    }
}
