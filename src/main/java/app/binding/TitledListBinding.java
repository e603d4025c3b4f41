/*
 * Binds the titled_list layout: a LinearLayout root, exposed both by getRoot() and as container,
 * holding a TextView title and a RecyclerView list. inflate creates the tree and calls bind, which
 * finds both children or throws NullPointerException naming the one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class TitledListBinding {
	private final LinearLayout rootView;

	@NonNull public final LinearLayout container;
	@NonNull public final TextView title;
	@NonNull public final RecyclerView list;

	private TitledListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
			@NonNull TextView title, @NonNull RecyclerView list) {
		this.rootView = rootView;
		this.container = container;
		this.title = title;
		this.list = list;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * parent only supplies layout parameters; the view is added to it only when attachToParent is
	 * true, and parent must then be non-null.
	 */
	@NonNull
	public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.titled_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TitledListBinding bind(@NonNull View rootView) {
		// id holds the view being looked up so a missing one can be named in the error.
		int id;
		missingId: {
			// The cast comes before any lookup, so a root that is not a LinearLayout fails with
			// ClassCastException before either child is checked.
			LinearLayout container = (LinearLayout) rootView;

			// If title is missing, the break leaves id as R.id.title and list is never searched.
			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView list = ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			return new TitledListBinding((LinearLayout) rootView, container, title, list);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
