// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (plain stand-in, see FirebaseDynamicLinks). A link is
// Firebase's long form: the domain prefix with the parameters as URL-encoded query parameters (link; apn, amv for Android;
// ibi, isi, imv for iOS). buildShortDynamicLink completes at once with that link (see ShortDynamicLink).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }

    public static class Builder {
        private String domainUriPrefix;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        Builder() { }

        public Builder setDomainUriPrefix(String domainUriPrefix) { this.domainUriPrefix = domainUriPrefix; return this; }

        public Builder setLink(Uri link) { parameters.put("link", link.toString()); return this; }

        public Builder setAndroidParameters(AndroidParameters android) { parameters.putAll(android.parameters); return this; }

        public Builder setIosParameters(IosParameters ios) { parameters.putAll(ios.parameters); return this; }

        public DynamicLink buildDynamicLink() {
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon();
            for (Map.Entry<String, String> p : parameters.entrySet()) uri.appendQueryParameter(p.getKey(), p.getValue());
            return new DynamicLink(uri.build());
        }

        /**
         * This task never fails here, while the real one fails when the link server rejects the
         * link or cannot be reached.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() { return Tasks.forResult(new ShortDynamicLink(buildDynamicLink().getUri())); }
    }

    public static class AndroidParameters {
        private final Map<String, String> parameters;

        private AndroidParameters(Map<String, String> parameters) { this.parameters = parameters; }

        public static class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String packageName) { parameters.put("apn", packageName); }

            public Builder setMinimumVersion(int minimumVersion) { parameters.put("amv", String.valueOf(minimumVersion)); return this; }

            public AndroidParameters build() { return new AndroidParameters(parameters); }
        }
    }

    public static class IosParameters {
        private final Map<String, String> parameters;

        private IosParameters(Map<String, String> parameters) { this.parameters = parameters; }

        public static class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String bundleId) { parameters.put("ibi", bundleId); }

            public Builder setAppStoreId(String appStoreId) { parameters.put("isi", appStoreId); return this; }

            public Builder setMinimumVersion(String minimumVersion) { parameters.put("imv", minimumVersion); return this; }

            public IosParameters build() { return new IosParameters(parameters); }
        }
    }
}
