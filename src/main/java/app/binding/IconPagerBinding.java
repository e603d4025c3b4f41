/*
 * Gives typed access to the views of the icon_pager layout: a ViewPager, four icons, four cells
 * and a footer, with the root ScrollView also exposed as scrollContent. inflate creates the tree
 * and passes it to bind. bind looks the views up in a fixed order and builds the binding through
 * the private constructor, or throws NullPointerException naming the first view that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class IconPagerBinding {
	private final ScrollView rootView;

	@NonNull public final ViewPager pager;

	/**
	 * Same object as rootView; bind fills it by casting the root rather than searching for a
	 * child.
	 */
	@NonNull public final ScrollView scrollContent;
	@NonNull public final ImageView iconFirst;
	@NonNull public final ImageView iconSecond;
	@NonNull public final ImageView iconThird;
	@NonNull public final ImageView iconFourth;
	@NonNull public final LinearLayout cellFirst;
	@NonNull public final LinearLayout cellSecond;
	@NonNull public final LinearLayout cellThird;
	@NonNull public final LinearLayout cellFourth;
	@NonNull public final RelativeLayout footer;

	private IconPagerBinding(@NonNull ScrollView rootView, @NonNull ViewPager pager,
			@NonNull ScrollView scrollContent, @NonNull ImageView iconFirst,
			@NonNull ImageView iconSecond, @NonNull ImageView iconThird,
			@NonNull ImageView iconFourth, @NonNull LinearLayout cellFirst,
			@NonNull LinearLayout cellSecond, @NonNull LinearLayout cellThird,
			@NonNull LinearLayout cellFourth, @NonNull RelativeLayout footer) {
		this.rootView = rootView;
		this.pager = pager;
		this.scrollContent = scrollContent;
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.cellFirst = cellFirst;
		this.cellSecond = cellSecond;
		this.cellThird = cellThird;
		this.cellFourth = cellFourth;
		this.footer = footer;
	}

	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * parent is passed only for layout parameters and the inflater never attaches; the view is
	 * added here only when attachToParent is true, and parent must then be non-null.
	 */
	@NonNull
	public static IconPagerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.icon_pager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Ten ids are searched, pager first and footer last, and a break at any of them skips the
	 * rest. The root cast sits after the pager lookup, so a missing pager is reported before a
	 * root of the wrong type.
	 */
	@NonNull
	public static IconPagerBinding bind(@NonNull View rootView) {
		// id holds the view being looked up so a missing one can be named in the error.
		int id;
		missingId: {
			// Example: with cell_third absent, seven lookups succeed (pager, the four icons,
			// cell_first and cell_second), then the break sends control to the throw, whose
			// message names cell_third.
			id = R.id.pager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			ScrollView scrollContent = (ScrollView) rootView;

			id = R.id.icon_first;
			ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
			if (iconFirst == null) {
				break missingId;
			}

			id = R.id.icon_second;
			ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
			if (iconSecond == null) {
				break missingId;
			}

			id = R.id.icon_third;
			ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
			if (iconThird == null) {
				break missingId;
			}

			id = R.id.icon_fourth;
			ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
			if (iconFourth == null) {
				break missingId;
			}

			id = R.id.cell_first;
			LinearLayout cellFirst = ViewBindings.findChildViewById(rootView, id);
			if (cellFirst == null) {
				break missingId;
			}

			id = R.id.cell_second;
			LinearLayout cellSecond = ViewBindings.findChildViewById(rootView, id);
			if (cellSecond == null) {
				break missingId;
			}

			id = R.id.cell_third;
			LinearLayout cellThird = ViewBindings.findChildViewById(rootView, id);
			if (cellThird == null) {
				break missingId;
			}

			id = R.id.cell_fourth;
			LinearLayout cellFourth = ViewBindings.findChildViewById(rootView, id);
			if (cellFourth == null) {
				break missingId;
			}

			id = R.id.footer;
			RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			// Arguments are matched by position only; because four ImageViews and four
			// LinearLayouts sit side by side, swapping two here would bind the wrong views without
			// any error.
			return new IconPagerBinding((ScrollView) rootView, pager, scrollContent, iconFirst,
					iconSecond, iconThird, iconFourth,
					cellFirst, cellSecond, cellThird, cellFourth, footer);
		}
		// Converts the id saved at the failing lookup into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
