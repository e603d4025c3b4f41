/*
 * Binds the views of the pager_list layout: four ViewPagers, five RecyclerViews and four
 * RelativeLayouts under a ScrollView root that is also exposed as scrollContent. inflate creates
 * the tree and calls bind. bind searches for each id in a fixed order, casts the root, and passes
 * everything to the private constructor. The first view not found stops the search and becomes a
 * NullPointerException carrying that view's resource name, so no binding is built while any view
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class PagerListBinding {
	private final ScrollView rootView;

	@NonNull public final ViewPager pagerFirst;
	@NonNull public final ViewPager pagerSecond;
	@NonNull public final ViewPager pagerThird;
	@NonNull public final ViewPager pagerFourth;

	/**
	 * Filled from the root view itself, not from a child, so it is the same object as getRoot().
	 */
	@NonNull public final ScrollView scrollContent;
	@NonNull public final RecyclerView listFirst;
	@NonNull public final RecyclerView listSecond;
	@NonNull public final RecyclerView listThird;
	@NonNull public final RecyclerView listFourth;
	@NonNull public final RecyclerView listFifth;
	@NonNull public final RelativeLayout layoutFirst;
	@NonNull public final RelativeLayout layoutSecond;
	@NonNull public final RelativeLayout layoutThird;
	@NonNull public final RelativeLayout layoutFourth;

	/**
	 * Reached only through bind, once all thirteen child views have been found; it only stores its
	 * arguments.
	 */
	private PagerListBinding(@NonNull ScrollView rootView, @NonNull ViewPager pagerFirst,
			@NonNull ViewPager pagerSecond, @NonNull ViewPager pagerThird,
			@NonNull ViewPager pagerFourth, @NonNull ScrollView scrollContent,
			@NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
			@NonNull RecyclerView listThird, @NonNull RecyclerView listFourth,
			@NonNull RecyclerView listFifth, @NonNull RelativeLayout layoutFirst,
			@NonNull RelativeLayout layoutSecond, @NonNull RelativeLayout layoutThird,
			@NonNull RelativeLayout layoutFourth) {
		this.rootView = rootView;
		this.pagerFirst = pagerFirst;
		this.pagerSecond = pagerSecond;
		this.pagerThird = pagerThird;
		this.pagerFourth = pagerFourth;
		this.scrollContent = scrollContent;
		this.listFirst = listFirst;
		this.listSecond = listSecond;
		this.listThird = listThird;
		this.listFourth = listFourth;
		this.listFifth = listFifth;
		this.layoutFirst = layoutFirst;
		this.layoutSecond = layoutSecond;
		this.layoutThird = layoutThird;
		this.layoutFourth = layoutFourth;
	}

	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates pager_list against parent without attaching it; when attachToParent is true the
	 * root is added with addView, so parent must then be non-null.
	 */
	@NonNull
	public static PagerListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.pager_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The root cast runs only after all four pagers are found, so a missing pager is reported
	 * before a root of the wrong type is detected.
	 */
	@NonNull
	public static PagerListBinding bind(@NonNull View rootView) {
		// id holds the view being looked up so a missing one can be named in the error.
		int id;
		missingId: {
			// Example: if list_third is absent, six lookups succeed first (the four pagers,
			// list_first and list_second) and the exception names list_third.
			id = R.id.pager_first;
			ViewPager pagerFirst = ViewBindings.findChildViewById(rootView, id);
			if (pagerFirst == null) {
				break missingId;
			}

			id = R.id.pager_second;
			ViewPager pagerSecond = ViewBindings.findChildViewById(rootView, id);
			if (pagerSecond == null) {
				break missingId;
			}

			id = R.id.pager_third;
			ViewPager pagerThird = ViewBindings.findChildViewById(rootView, id);
			if (pagerThird == null) {
				break missingId;
			}

			id = R.id.pager_fourth;
			ViewPager pagerFourth = ViewBindings.findChildViewById(rootView, id);
			if (pagerFourth == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a ScrollView.
			ScrollView scrollContent = (ScrollView) rootView;

			id = R.id.list_first;
			RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
			if (listFirst == null) {
				break missingId;
			}

			id = R.id.list_second;
			RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
			if (listSecond == null) {
				break missingId;
			}

			id = R.id.list_third;
			RecyclerView listThird = ViewBindings.findChildViewById(rootView, id);
			if (listThird == null) {
				break missingId;
			}

			id = R.id.list_fourth;
			RecyclerView listFourth = ViewBindings.findChildViewById(rootView, id);
			if (listFourth == null) {
				break missingId;
			}

			id = R.id.list_fifth;
			RecyclerView listFifth = ViewBindings.findChildViewById(rootView, id);
			if (listFifth == null) {
				break missingId;
			}

			// The four layouts come last, so they are searched only when every pager and list
			// exists.
			id = R.id.layout_first;
			RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
			if (layoutFirst == null) {
				break missingId;
			}

			id = R.id.layout_second;
			RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
			if (layoutSecond == null) {
				break missingId;
			}

			id = R.id.layout_third;
			RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
			if (layoutThird == null) {
				break missingId;
			}

			id = R.id.layout_fourth;
			RelativeLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
			if (layoutFourth == null) {
				break missingId;
			}

			// Same-typed arguments are matched only by position; the pagers, lists and layouts
			// must keep the constructor's order or they land in the wrong fields with no error.
			return new PagerListBinding((ScrollView) rootView, pagerFirst, pagerSecond, pagerThird,
					pagerFourth, scrollContent, listFirst, listSecond, listThird, listFourth,
					listFifth, layoutFirst, layoutSecond, layoutThird, layoutFourth);
		}
		// Turns the failing id into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
