// Stand-in for the old support library's FragmentActivity, which Glide 3 names in its API and tests for with
// instanceof; the app's activities are AndroidX ones, so it is empty.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
