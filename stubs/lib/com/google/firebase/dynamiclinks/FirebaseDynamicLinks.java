// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (plain stand-in: the real package needs the Play services app and
// Firebase's link server). Links are built here, from the parameters the app gives (see DynamicLink).
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() { return INSTANCE; }

    public DynamicLink.Builder createDynamicLink() { return new DynamicLink.Builder(); }
}
