/*
 * Holds typed references to the views of the icon_grid layout so callers need no id lookups of
 * their own. inflate builds the view tree from that layout and hands it to bind. bind can also be
 * called directly on a tree inflated elsewhere. It finds each required view beneath the root in a
 * fixed order and passes them all to the private constructor. The first lookup that comes back
 * null ends the search and becomes a NullPointerException naming that view's resource, so an
 * instance exists only when every view was found. The root must be a ScrollView, and it serves
 * both as getRoot() and as scrollContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class IconGridBinding {
	/**
	 * Root of the bound tree; bind stores this same object in scrollContent too.
	 */
	private final ScrollView rootView;

	@NonNull public final ViewPager pager;

	/**
	 * Not a child view: bind fills this with the root itself, cast to ScrollView, so it is the
	 * very object getRoot() returns.
	 */
	@NonNull public final ScrollView scrollContent;
	/**
	 * The icons are listed with each one followed by the icon four places later (first then fifth,
	 * second then sixth), and bind looks them up in this same order.
	 */
	@NonNull public final ImageView iconFirst;
	@NonNull public final ImageView iconFifth;
	@NonNull public final ImageView iconFirstA;
	@NonNull public final ImageView iconFifthA;
	@NonNull public final ImageView iconSecond;
	@NonNull public final ImageView iconSixth;
	@NonNull public final ImageView iconSecondA;
	@NonNull public final ImageView iconSixthA;
	@NonNull public final ImageView iconThird;
	@NonNull public final ImageView iconSeventh;
	@NonNull public final ImageView iconThirdA;
	@NonNull public final ImageView iconSeventhA;
	@NonNull public final ImageView iconFourth;
	@NonNull public final ImageView iconEighth;
	@NonNull public final TextView titleFirst;
	@NonNull public final TextView titleSecond;
	@NonNull public final LinearLayout cellFirst;
	@NonNull public final LinearLayout cellSecond;
	@NonNull public final LinearLayout cellThird;
	@NonNull public final LinearLayout cellFourth;
	@NonNull public final LinearLayout cellFifth;
	@NonNull public final LinearLayout cellSixth;
	@NonNull public final LinearLayout cellSeventh;
	@NonNull public final LinearLayout cellEighth;
	@NonNull public final LinearLayout cellNinth;
	@NonNull public final LinearLayout cellTenth;
	@NonNull public final LinearLayout cellEleventh;
	@NonNull public final LinearLayout cellTwelfth;
	@NonNull public final LinearLayout cellThirteenth;
	@NonNull public final LinearLayout cellFourteenth;
	@NonNull public final RecyclerView listFirst;
	@NonNull public final RecyclerView listSecond;
	@NonNull public final RelativeLayout footer;

	/**
	 * Private, so instances come only from bind, after every view has been found; it does nothing
	 * but store its arguments.
	 */
	private IconGridBinding(@NonNull ScrollView rootView, @NonNull ViewPager pager,
			@NonNull ScrollView scrollContent, @NonNull ImageView iconFirst,
			@NonNull ImageView iconFifth, @NonNull ImageView iconFirstA,
			@NonNull ImageView iconFifthA, @NonNull ImageView iconSecond,
			@NonNull ImageView iconSixth, @NonNull ImageView iconSecondA,
			@NonNull ImageView iconSixthA, @NonNull ImageView iconThird,
			@NonNull ImageView iconSeventh, @NonNull ImageView iconThirdA,
			@NonNull ImageView iconSeventhA, @NonNull ImageView iconFourth,
			@NonNull ImageView iconEighth, @NonNull TextView titleFirst,
			@NonNull TextView titleSecond, @NonNull LinearLayout cellFirst,
			@NonNull LinearLayout cellSecond, @NonNull LinearLayout cellThird,
			@NonNull LinearLayout cellFourth, @NonNull LinearLayout cellFifth,
			@NonNull LinearLayout cellSixth, @NonNull LinearLayout cellSeventh,
			@NonNull LinearLayout cellEighth, @NonNull LinearLayout cellNinth,
			@NonNull LinearLayout cellTenth, @NonNull LinearLayout cellEleventh,
			@NonNull LinearLayout cellTwelfth, @NonNull LinearLayout cellThirteenth,
			@NonNull LinearLayout cellFourteenth, @NonNull RecyclerView listFirst,
			@NonNull RecyclerView listSecond, @NonNull RelativeLayout footer) {
		this.rootView = rootView;
		this.pager = pager;
		this.scrollContent = scrollContent;
		this.iconFirst = iconFirst;
		this.iconFifth = iconFifth;
		this.iconFirstA = iconFirstA;
		this.iconFifthA = iconFifthA;
		this.iconSecond = iconSecond;
		this.iconSixth = iconSixth;
		this.iconSecondA = iconSecondA;
		this.iconSixthA = iconSixthA;
		this.iconThird = iconThird;
		this.iconSeventh = iconSeventh;
		this.iconThirdA = iconThirdA;
		this.iconSeventhA = iconSeventhA;
		this.iconFourth = iconFourth;
		this.iconEighth = iconEighth;
		this.titleFirst = titleFirst;
		this.titleSecond = titleSecond;
		this.cellFirst = cellFirst;
		this.cellSecond = cellSecond;
		this.cellThird = cellThird;
		this.cellFourth = cellFourth;
		this.cellFifth = cellFifth;
		this.cellSixth = cellSixth;
		this.cellSeventh = cellSeventh;
		this.cellEighth = cellEighth;
		this.cellNinth = cellNinth;
		this.cellTenth = cellTenth;
		this.cellEleventh = cellEleventh;
		this.cellTwelfth = cellTwelfth;
		this.cellThirteenth = cellThirteenth;
		this.cellFourteenth = cellFourteenth;
		this.listFirst = listFirst;
		this.listSecond = listSecond;
		this.footer = footer;
	}

	/**
	 * Returns the top view of the bound tree, the one a caller adds to a parent or window.
	 */
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * The layout is inflated with attachToRoot false, so parent only supplies layout parameters;
	 * the view is added to it here only when attachToParent is true, and in that case parent must
	 * be non-null because addView is called on it.
	 */
	@NonNull
	public static IconGridBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.icon_grid, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Returns a binding with every field set, or throws for the first view not found; views after
	 * that one are never searched.
	 */
	@NonNull
	public static IconGridBinding bind(@NonNull View rootView) {
		// id holds the view being looked up so a missing one can be named in the error.
		int id;
		// Each failed check leaves this labeled block with break, which skips the return, so
		// control falls through to the throw below with id still holding the failing lookup.
		missingId: {
			id = R.id.pager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			// The root is cast rather than searched for; the cast throws ClassCastException if
			// rootView is not a ScrollView, and it runs only after pager has been found.
			ScrollView scrollContent = (ScrollView) rootView;

			id = R.id.icon_first;
			ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
			if (iconFirst == null) {
				break missingId;
			}

			id = R.id.icon_fifth;
			ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
			if (iconFifth == null) {
				break missingId;
			}

			id = R.id.icon_first_a;
			ImageView iconFirstA = ViewBindings.findChildViewById(rootView, id);
			if (iconFirstA == null) {
				break missingId;
			}

			id = R.id.icon_fifth_a;
			ImageView iconFifthA = ViewBindings.findChildViewById(rootView, id);
			if (iconFifthA == null) {
				break missingId;
			}

			id = R.id.icon_second;
			ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
			if (iconSecond == null) {
				break missingId;
			}

			id = R.id.icon_sixth;
			ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
			if (iconSixth == null) {
				break missingId;
			}

			id = R.id.icon_second_a;
			ImageView iconSecondA = ViewBindings.findChildViewById(rootView, id);
			if (iconSecondA == null) {
				break missingId;
			}

			id = R.id.icon_sixth_a;
			ImageView iconSixthA = ViewBindings.findChildViewById(rootView, id);
			if (iconSixthA == null) {
				break missingId;
			}

			// Example: if icon_third is absent, the nine lookups before it succeed, the break
			// fires here, and the exception message names icon_third.
			id = R.id.icon_third;
			ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
			if (iconThird == null) {
				break missingId;
			}

			id = R.id.icon_seventh;
			ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
			if (iconSeventh == null) {
				break missingId;
			}

			id = R.id.icon_third_a;
			ImageView iconThirdA = ViewBindings.findChildViewById(rootView, id);
			if (iconThirdA == null) {
				break missingId;
			}

			id = R.id.icon_seventh_a;
			ImageView iconSeventhA = ViewBindings.findChildViewById(rootView, id);
			if (iconSeventhA == null) {
				break missingId;
			}

			id = R.id.icon_fourth;
			ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
			if (iconFourth == null) {
				break missingId;
			}

			id = R.id.icon_eighth;
			ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
			if (iconEighth == null) {
				break missingId;
			}

			id = R.id.title_first;
			TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
			if (titleFirst == null) {
				break missingId;
			}

			id = R.id.title_second;
			TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
			if (titleSecond == null) {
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

			id = R.id.cell_fifth;
			LinearLayout cellFifth = ViewBindings.findChildViewById(rootView, id);
			if (cellFifth == null) {
				break missingId;
			}

			id = R.id.cell_sixth;
			LinearLayout cellSixth = ViewBindings.findChildViewById(rootView, id);
			if (cellSixth == null) {
				break missingId;
			}

			id = R.id.cell_seventh;
			LinearLayout cellSeventh = ViewBindings.findChildViewById(rootView, id);
			if (cellSeventh == null) {
				break missingId;
			}

			id = R.id.cell_eighth;
			LinearLayout cellEighth = ViewBindings.findChildViewById(rootView, id);
			if (cellEighth == null) {
				break missingId;
			}

			// The id is named cell_nineth while the field and local are cellNinth, so a text
			// search by either name alone will not find the other.
			id = R.id.cell_nineth;
			LinearLayout cellNinth = ViewBindings.findChildViewById(rootView, id);
			if (cellNinth == null) {
				break missingId;
			}

			id = R.id.cell_tenth;
			LinearLayout cellTenth = ViewBindings.findChildViewById(rootView, id);
			if (cellTenth == null) {
				break missingId;
			}

			id = R.id.cell_eleventh;
			LinearLayout cellEleventh = ViewBindings.findChildViewById(rootView, id);
			if (cellEleventh == null) {
				break missingId;
			}

			id = R.id.cell_twelfth;
			LinearLayout cellTwelfth = ViewBindings.findChildViewById(rootView, id);
			if (cellTwelfth == null) {
				break missingId;
			}

			id = R.id.cell_thirteenth;
			LinearLayout cellThirteenth = ViewBindings.findChildViewById(rootView, id);
			if (cellThirteenth == null) {
				break missingId;
			}

			id = R.id.cell_fourteenth;
			LinearLayout cellFourteenth = ViewBindings.findChildViewById(rootView, id);
			if (cellFourteenth == null) {
				break missingId;
			}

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

			// footer is the last of 34 lookups; getting past this check means all of them
			// succeeded.
			id = R.id.footer;
			RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			// rootView is cast again for the first argument, giving the same object as
			// scrollContent. Arguments of the same type are matched only by position, so swapping
			// two icons or cells here or in the constructor would put views into the wrong fields
			// without any error.
			return new IconGridBinding((ScrollView) rootView, pager, scrollContent, iconFirst,
					iconFifth, iconFirstA, iconFifthA, iconSecond, iconSixth, iconSecondA,
					iconSixthA, iconThird, iconSeventh, iconThirdA, iconSeventhA, iconFourth,
					iconEighth, titleFirst, titleSecond, cellFirst,
					cellSecond, cellThird, cellFourth, cellFifth, cellSixth, cellSeventh,
					cellEighth, cellNinth, cellTenth, cellEleventh, cellTwelfth, cellThirteenth,
					cellFourteenth, listFirst, listSecond, footer);
		}
		// getResourceName turns the numeric id into its package-qualified resource name, which
		// ends in id/ followed by the view's id name, for use in the message.
		String missingId = rootView.getResources().getResourceName(id);
		// Failing with an exception instead of returning null means callers never receive a
		// binding with some views absent.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
