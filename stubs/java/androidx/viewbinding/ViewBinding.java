// Stand-in for androidx.viewbinding (the view binding runtime, not served by the registries
// reached here): the one interface the generated-style binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
