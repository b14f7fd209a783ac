/*
 * Supplies TermsActivity's layout, title and page hooks with the blog's layout, title string and
 * URL string resources.
 */
package in.nortavan.mobycy.activity;

import in.nortavan.R;

/**
 * Shows the blog page.
 */
public class BlogActivity extends TermsActivity {

    @Override
    protected int layout() {
        return R.layout.activity_blog;
    }

    @Override
    protected String title() {
        return getString(R.string.blog);
    }

    @Override
    protected String page() {
        return getString(R.string.blog_url);
    }
}
