// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: items appear without animation here.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
