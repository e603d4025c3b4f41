/*
 * Binds the views of the home2 layout to typed final fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind finds each
 * required view by id in a fixed order and passes them to the private constructor only when all
 * are found. A missing id ends the search at once with a NullPointerException naming that id, so a
 * returned binding never holds a null view. The root must be a ScrollView, since bind casts it
 * when building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Instances come only from bind, because the constructor is private; inflate also goes through
 * bind. The class keeps no state beyond the view references it is given, and it sets no listeners
 * or adapters itself.
 */
public final class HomeBinding {
	/**
	 * The root given to bind, cast to ScrollView, kept private and handed out by getRoot.
	 */
	private final ScrollView rootView;

	/**
	 * These four text views are looked up first in bind. So when the layout lacks several views
	 * and one of these is among them, the reported id is one of these four.
	 */
	@NonNull public final TextView textSaldo;
	@NonNull public final TextView textKomisi;
	@NonNull public final TextView textPoin;
	@NonNull public final TextView textRunning;
	/**
	 * The binding only holds these buttons, so any click handling has to be set on these fields
	 * after bind returns.
	 */
	@NonNull public final Button buttonTukarKomisi;
	@NonNull public final Button buttonTiketDeposit;
	@NonNull public final Button buttonTukarPoin;
	/**
	 * Both pagers are typed as androidx ViewPager, so the layout must have that class or a
	 * subclass at banner_pager and promo_pager. A view of another type at those ids fails with
	 * ClassCastException inside bind, not with the missing-view error.
	 */
	@NonNull public final ViewPager bannerPager;
	@NonNull public final ViewPager promoPager;
	/**
	 * Like every field here, these are final and set once in the constructor. Binding a new root
	 * therefore needs a new HomeBinding from bind.
	 */
	@NonNull public final RecyclerView menuRecycler;
	@NonNull public final RecyclerView promoRecycler;
	/**
	 * Each menu entry is a pair of a LinearLayout container and an ImageView with the same number.
	 * bind looks up the two ids separately under the root, so nothing checks that the image sits
	 * inside its container.
	 */
	@NonNull public final LinearLayout menu452341;
	@NonNull public final ImageView imageMenu452341;
	@NonNull public final LinearLayout menu86572;
	@NonNull public final ImageView imageMenu86572;
	@NonNull public final LinearLayout menu86573;
	@NonNull public final ImageView imageMenu86573;
	@NonNull public final LinearLayout menu86677;
	@NonNull public final ImageView imageMenu86677;
	@NonNull public final LinearLayout menu298727;
	@NonNull public final ImageView imageMenu298727;
	@NonNull public final LinearLayout menu123927;
	@NonNull public final ImageView imageMenu123927;
	@NonNull public final LinearLayout menu452347;
	@NonNull public final ImageView imageMenu452347;
	@NonNull public final LinearLayout menu86574;
	@NonNull public final ImageView imageMenu86574;
	@NonNull public final LinearLayout menu86779;
	@NonNull public final ImageView imageMenu86779;
	@NonNull public final LinearLayout menu86576;
	@NonNull public final ImageView imageMenu86576;
	@NonNull public final LinearLayout menu86778;
	@NonNull public final ImageView imageMenu86778;
	@NonNull public final LinearLayout menu86672;
	@NonNull public final ImageView imageMenu86672;
	@NonNull public final LinearLayout menu288196;
	@NonNull public final ImageView imageMenu288196;
	@NonNull public final LinearLayout menu364789;
	@NonNull public final ImageView imageMenu364789;
	/**
	 * The pairs are not in numeric order. Field order, constructor parameter order and lookup
	 * order in bind all follow the same sequence, and bind passes constructor arguments by
	 * position. Adding a pair therefore means inserting it at the same place in all three.
	 */
	@NonNull public final LinearLayout menu452346;
	@NonNull public final ImageView imageMenu452346;
	@NonNull public final LinearLayout menu86575;
	@NonNull public final ImageView imageMenu86575;
	@NonNull public final LinearLayout menu86578;
	@NonNull public final ImageView imageMenu86578;
	@NonNull public final LinearLayout menu86579;
	@NonNull public final ImageView imageMenu86579;
	@NonNull public final LinearLayout menu140821;
	@NonNull public final ImageView imageMenu140821;
	@NonNull public final LinearLayout menu86775;
	@NonNull public final ImageView imageMenu86775;
	@NonNull public final LinearLayout menu86774;
	@NonNull public final ImageView imageMenu86774;
	@NonNull public final LinearLayout menu86577;
	@NonNull public final ImageView imageMenu86577;
	@NonNull public final LinearLayout menu140820;
	@NonNull public final ImageView imageMenu140820;
	@NonNull public final LinearLayout menu140822;
	@NonNull public final ImageView imageMenu140822;
	@NonNull public final LinearLayout menu140823;
	@NonNull public final ImageView imageMenu140823;
	@NonNull public final LinearLayout menu140819;
	@NonNull public final ImageView imageMenu140819;
	@NonNull public final LinearLayout menu364790;
	@NonNull public final ImageView imageMenu364790;
	/**
	 * The last field pair; it matches the last two lookups in bind and the last two constructor
	 * arguments.
	 */
	@NonNull public final LinearLayout menu452039;
	@NonNull public final ImageView imageMenu452039;

	/**
	 * Assignment only: it stores each argument as given and does no null check of its own, because
	 * bind has already checked every view before the call.
	 */
	private HomeBinding(@NonNull ScrollView rootView,
			@NonNull TextView textSaldo,
			@NonNull TextView textKomisi,
			@NonNull TextView textPoin,
			@NonNull TextView textRunning,
			@NonNull Button buttonTukarKomisi,
			@NonNull Button buttonTiketDeposit,
			@NonNull Button buttonTukarPoin,
			@NonNull ViewPager bannerPager,
			@NonNull ViewPager promoPager,
			@NonNull RecyclerView menuRecycler,
			@NonNull RecyclerView promoRecycler,
			@NonNull LinearLayout menu452341,
			@NonNull ImageView imageMenu452341,
			@NonNull LinearLayout menu86572,
			@NonNull ImageView imageMenu86572,
			@NonNull LinearLayout menu86573,
			@NonNull ImageView imageMenu86573,
			@NonNull LinearLayout menu86677,
			@NonNull ImageView imageMenu86677,
			@NonNull LinearLayout menu298727,
			@NonNull ImageView imageMenu298727,
			@NonNull LinearLayout menu123927,
			@NonNull ImageView imageMenu123927,
			@NonNull LinearLayout menu452347,
			@NonNull ImageView imageMenu452347,
			@NonNull LinearLayout menu86574,
			@NonNull ImageView imageMenu86574,
			@NonNull LinearLayout menu86779,
			@NonNull ImageView imageMenu86779,
			@NonNull LinearLayout menu86576,
			@NonNull ImageView imageMenu86576,
			@NonNull LinearLayout menu86778,
			@NonNull ImageView imageMenu86778,
			@NonNull LinearLayout menu86672,
			@NonNull ImageView imageMenu86672,
			@NonNull LinearLayout menu288196,
			@NonNull ImageView imageMenu288196,
			@NonNull LinearLayout menu364789,
			@NonNull ImageView imageMenu364789,
			@NonNull LinearLayout menu452346,
			@NonNull ImageView imageMenu452346,
			@NonNull LinearLayout menu86575,
			@NonNull ImageView imageMenu86575,
			@NonNull LinearLayout menu86578,
			@NonNull ImageView imageMenu86578,
			@NonNull LinearLayout menu86579,
			@NonNull ImageView imageMenu86579,
			@NonNull LinearLayout menu140821,
			@NonNull ImageView imageMenu140821,
			@NonNull LinearLayout menu86775,
			@NonNull ImageView imageMenu86775,
			@NonNull LinearLayout menu86774,
			@NonNull ImageView imageMenu86774,
			@NonNull LinearLayout menu86577,
			@NonNull ImageView imageMenu86577,
			@NonNull LinearLayout menu140820,
			@NonNull ImageView imageMenu140820,
			@NonNull LinearLayout menu140822,
			@NonNull ImageView imageMenu140822,
			@NonNull LinearLayout menu140823,
			@NonNull ImageView imageMenu140823,
			@NonNull LinearLayout menu140819,
			@NonNull ImageView imageMenu140819,
			@NonNull LinearLayout menu364790,
			@NonNull ImageView imageMenu364790,
			@NonNull LinearLayout menu452039,
			@NonNull ImageView imageMenu452039) {
		this.rootView = rootView;
		this.textSaldo = textSaldo;
		this.textKomisi = textKomisi;
		this.textPoin = textPoin;
		this.textRunning = textRunning;
		this.buttonTukarKomisi = buttonTukarKomisi;
		this.buttonTiketDeposit = buttonTiketDeposit;
		this.buttonTukarPoin = buttonTukarPoin;
		this.bannerPager = bannerPager;
		this.promoPager = promoPager;
		this.menuRecycler = menuRecycler;
		this.promoRecycler = promoRecycler;
		// From here the arguments alternate between container and image for each pair, in the same
		// order as the parameter list.
		this.menu452341 = menu452341;
		this.imageMenu452341 = imageMenu452341;
		this.menu86572 = menu86572;
		this.imageMenu86572 = imageMenu86572;
		this.menu86573 = menu86573;
		this.imageMenu86573 = imageMenu86573;
		this.menu86677 = menu86677;
		this.imageMenu86677 = imageMenu86677;
		this.menu298727 = menu298727;
		this.imageMenu298727 = imageMenu298727;
		this.menu123927 = menu123927;
		this.imageMenu123927 = imageMenu123927;
		this.menu452347 = menu452347;
		this.imageMenu452347 = imageMenu452347;
		this.menu86574 = menu86574;
		this.imageMenu86574 = imageMenu86574;
		this.menu86779 = menu86779;
		this.imageMenu86779 = imageMenu86779;
		this.menu86576 = menu86576;
		this.imageMenu86576 = imageMenu86576;
		this.menu86778 = menu86778;
		this.imageMenu86778 = imageMenu86778;
		this.menu86672 = menu86672;
		this.imageMenu86672 = imageMenu86672;
		this.menu288196 = menu288196;
		this.imageMenu288196 = imageMenu288196;
		this.menu364789 = menu364789;
		this.imageMenu364789 = imageMenu364789;
		this.menu452346 = menu452346;
		this.imageMenu452346 = imageMenu452346;
		this.menu86575 = menu86575;
		this.imageMenu86575 = imageMenu86575;
		this.menu86578 = menu86578;
		this.imageMenu86578 = imageMenu86578;
		this.menu86579 = menu86579;
		this.imageMenu86579 = imageMenu86579;
		this.menu140821 = menu140821;
		this.imageMenu140821 = imageMenu140821;
		this.menu86775 = menu86775;
		this.imageMenu86775 = imageMenu86775;
		this.menu86774 = menu86774;
		this.imageMenu86774 = imageMenu86774;
		this.menu86577 = menu86577;
		this.imageMenu86577 = imageMenu86577;
		this.menu140820 = menu140820;
		this.imageMenu140820 = imageMenu140820;
		this.menu140822 = menu140822;
		this.imageMenu140822 = imageMenu140822;
		this.menu140823 = menu140823;
		this.imageMenu140823 = imageMenu140823;
		this.menu140819 = menu140819;
		this.imageMenu140819 = imageMenu140819;
		this.menu364790 = menu364790;
		this.imageMenu364790 = imageMenu364790;
		this.menu452039 = menu452039;
		this.imageMenu452039 = imageMenu452039;
	}

	/**
	 * Returns the stored root with its concrete ScrollView type, so no cast is needed. For a
	 * binding made by inflate with attachToParent false, this view has no parent yet.
	 */
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates home2 and binds it. parent may be null only when attachToParent is false, since
	 * with true parent.addView is called on it.
	 */
	@NonNull
	public static HomeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater build layout params for the
		// root from the parent without adding it. The add below then happens only on request, and
		// only once.
		View root = inflater.inflate(R.layout.home2, parent, false);
		if (attachToParent) {
			// addView appends the root as the last child of parent, using the layout params the
			// inflater created.
			parent.addView(root);
		}
		// Binding runs after any add, so when a view is missing the exception is thrown while the
		// root may already be inside parent.
		return bind(root);
	}

	/**
	 * Builds a binding from an already inflated root, whether it came from inflate or from
	 * elsewhere. Lookups run in the order below and stop at the first view not found. A view that
	 * is present but of the wrong class fails through the cast of the generic result instead.
	 */
	@NonNull
	public static HomeBinding bind(@NonNull View rootView) {
		// id holds the view being looked up so a missing one can be named in the error.
		int id;
		// The labeled block lets any failed lookup jump past the constructor call straight to the
		// error code after the block. The return inside the block is the only way out on success.
		missingId: {
			// For example, if text_saldo is present but text_komisi is missing, id holds
			// text_komisi's id when the break runs, and the message below names that resource.
			id = R.id.text_saldo;
			// ViewBindings.findChildViewById searches the views under rootView and returns null
			// when the id is absent. Its generic result is cast to the declared variable type at
			// assignment.
			TextView textSaldo = ViewBindings.findChildViewById(rootView, id);
			if (textSaldo == null) {
				break missingId;
			}

			// The order of these lookups only decides which id is reported when several are
			// missing. It has no effect on how fields are assigned.
			id = R.id.text_komisi;
			TextView textKomisi = ViewBindings.findChildViewById(rootView, id);
			if (textKomisi == null) {
				break missingId;
			}

			id = R.id.text_poin;
			TextView textPoin = ViewBindings.findChildViewById(rootView, id);
			if (textPoin == null) {
				break missingId;
			}

			id = R.id.text_running;
			TextView textRunning = ViewBindings.findChildViewById(rootView, id);
			if (textRunning == null) {
				break missingId;
			}

			// The three buttons come next. A layout that renames any of them fails here with that
			// name, even if all the text views were found.
			id = R.id.button_tukar_komisi;
			Button buttonTukarKomisi = ViewBindings.findChildViewById(rootView, id);
			if (buttonTukarKomisi == null) {
				break missingId;
			}

			id = R.id.button_tiket_deposit;
			Button buttonTiketDeposit = ViewBindings.findChildViewById(rootView, id);
			if (buttonTiketDeposit == null) {
				break missingId;
			}

			id = R.id.button_tukar_poin;
			Button buttonTukarPoin = ViewBindings.findChildViewById(rootView, id);
			if (buttonTukarPoin == null) {
				break missingId;
			}

			// The pagers and recyclers are found next. Their declared classes are the androidx
			// ones, so the layout must use those same classes for the casts to hold.
			id = R.id.banner_pager;
			ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
			if (bannerPager == null) {
				break missingId;
			}

			id = R.id.promo_pager;
			ViewPager promoPager = ViewBindings.findChildViewById(rootView, id);
			if (promoPager == null) {
				break missingId;
			}

			id = R.id.menu_recycler;
			RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
			if (menuRecycler == null) {
				break missingId;
			}

			id = R.id.promo_recycler;
			RecyclerView promoRecycler = ViewBindings.findChildViewById(rootView, id);
			if (promoRecycler == null) {
				break missingId;
			}

			// The menu pairs follow, container id first and then image id, for every pair down to
			// menu_452039. Each step repeats the same pattern: set id, look up, break if null.
			id = R.id.menu_452341;
			LinearLayout menu452341 = ViewBindings.findChildViewById(rootView, id);
			if (menu452341 == null) {
				break missingId;
			}

			id = R.id.image_menu_452341;
			ImageView imageMenu452341 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu452341 == null) {
				break missingId;
			}

			id = R.id.menu_86572;
			LinearLayout menu86572 = ViewBindings.findChildViewById(rootView, id);
			if (menu86572 == null) {
				break missingId;
			}

			id = R.id.image_menu_86572;
			ImageView imageMenu86572 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86572 == null) {
				break missingId;
			}

			id = R.id.menu_86573;
			LinearLayout menu86573 = ViewBindings.findChildViewById(rootView, id);
			if (menu86573 == null) {
				break missingId;
			}

			id = R.id.image_menu_86573;
			ImageView imageMenu86573 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86573 == null) {
				break missingId;
			}

			id = R.id.menu_86677;
			LinearLayout menu86677 = ViewBindings.findChildViewById(rootView, id);
			if (menu86677 == null) {
				break missingId;
			}

			id = R.id.image_menu_86677;
			ImageView imageMenu86677 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86677 == null) {
				break missingId;
			}

			id = R.id.menu_298727;
			LinearLayout menu298727 = ViewBindings.findChildViewById(rootView, id);
			if (menu298727 == null) {
				break missingId;
			}

			id = R.id.image_menu_298727;
			ImageView imageMenu298727 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu298727 == null) {
				break missingId;
			}

			id = R.id.menu_123927;
			LinearLayout menu123927 = ViewBindings.findChildViewById(rootView, id);
			if (menu123927 == null) {
				break missingId;
			}

			id = R.id.image_menu_123927;
			ImageView imageMenu123927 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu123927 == null) {
				break missingId;
			}

			id = R.id.menu_452347;
			LinearLayout menu452347 = ViewBindings.findChildViewById(rootView, id);
			if (menu452347 == null) {
				break missingId;
			}

			id = R.id.image_menu_452347;
			ImageView imageMenu452347 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu452347 == null) {
				break missingId;
			}

			id = R.id.menu_86574;
			LinearLayout menu86574 = ViewBindings.findChildViewById(rootView, id);
			if (menu86574 == null) {
				break missingId;
			}

			id = R.id.image_menu_86574;
			ImageView imageMenu86574 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86574 == null) {
				break missingId;
			}

			id = R.id.menu_86779;
			LinearLayout menu86779 = ViewBindings.findChildViewById(rootView, id);
			if (menu86779 == null) {
				break missingId;
			}

			id = R.id.image_menu_86779;
			ImageView imageMenu86779 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86779 == null) {
				break missingId;
			}

			id = R.id.menu_86576;
			LinearLayout menu86576 = ViewBindings.findChildViewById(rootView, id);
			if (menu86576 == null) {
				break missingId;
			}

			id = R.id.image_menu_86576;
			ImageView imageMenu86576 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86576 == null) {
				break missingId;
			}

			id = R.id.menu_86778;
			LinearLayout menu86778 = ViewBindings.findChildViewById(rootView, id);
			if (menu86778 == null) {
				break missingId;
			}

			id = R.id.image_menu_86778;
			ImageView imageMenu86778 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86778 == null) {
				break missingId;
			}

			id = R.id.menu_86672;
			LinearLayout menu86672 = ViewBindings.findChildViewById(rootView, id);
			if (menu86672 == null) {
				break missingId;
			}

			id = R.id.image_menu_86672;
			ImageView imageMenu86672 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86672 == null) {
				break missingId;
			}

			// Each lookup is independent, so a pair whose container is found but whose image is
			// missing still stops the whole bind.
			id = R.id.menu_288196;
			LinearLayout menu288196 = ViewBindings.findChildViewById(rootView, id);
			if (menu288196 == null) {
				break missingId;
			}

			id = R.id.image_menu_288196;
			ImageView imageMenu288196 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu288196 == null) {
				break missingId;
			}

			id = R.id.menu_364789;
			LinearLayout menu364789 = ViewBindings.findChildViewById(rootView, id);
			if (menu364789 == null) {
				break missingId;
			}

			id = R.id.image_menu_364789;
			ImageView imageMenu364789 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu364789 == null) {
				break missingId;
			}

			id = R.id.menu_452346;
			LinearLayout menu452346 = ViewBindings.findChildViewById(rootView, id);
			if (menu452346 == null) {
				break missingId;
			}

			id = R.id.image_menu_452346;
			ImageView imageMenu452346 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu452346 == null) {
				break missingId;
			}

			id = R.id.menu_86575;
			LinearLayout menu86575 = ViewBindings.findChildViewById(rootView, id);
			if (menu86575 == null) {
				break missingId;
			}

			id = R.id.image_menu_86575;
			ImageView imageMenu86575 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86575 == null) {
				break missingId;
			}

			id = R.id.menu_86578;
			LinearLayout menu86578 = ViewBindings.findChildViewById(rootView, id);
			if (menu86578 == null) {
				break missingId;
			}

			id = R.id.image_menu_86578;
			ImageView imageMenu86578 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86578 == null) {
				break missingId;
			}

			id = R.id.menu_86579;
			LinearLayout menu86579 = ViewBindings.findChildViewById(rootView, id);
			if (menu86579 == null) {
				break missingId;
			}

			id = R.id.image_menu_86579;
			ImageView imageMenu86579 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86579 == null) {
				break missingId;
			}

			id = R.id.menu_140821;
			LinearLayout menu140821 = ViewBindings.findChildViewById(rootView, id);
			if (menu140821 == null) {
				break missingId;
			}

			id = R.id.image_menu_140821;
			ImageView imageMenu140821 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu140821 == null) {
				break missingId;
			}

			id = R.id.menu_86775;
			LinearLayout menu86775 = ViewBindings.findChildViewById(rootView, id);
			if (menu86775 == null) {
				break missingId;
			}

			id = R.id.image_menu_86775;
			ImageView imageMenu86775 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86775 == null) {
				break missingId;
			}

			id = R.id.menu_86774;
			LinearLayout menu86774 = ViewBindings.findChildViewById(rootView, id);
			if (menu86774 == null) {
				break missingId;
			}

			id = R.id.image_menu_86774;
			ImageView imageMenu86774 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86774 == null) {
				break missingId;
			}

			id = R.id.menu_86577;
			LinearLayout menu86577 = ViewBindings.findChildViewById(rootView, id);
			if (menu86577 == null) {
				break missingId;
			}

			id = R.id.image_menu_86577;
			ImageView imageMenu86577 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu86577 == null) {
				break missingId;
			}

			id = R.id.menu_140820;
			LinearLayout menu140820 = ViewBindings.findChildViewById(rootView, id);
			if (menu140820 == null) {
				break missingId;
			}

			id = R.id.image_menu_140820;
			ImageView imageMenu140820 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu140820 == null) {
				break missingId;
			}

			id = R.id.menu_140822;
			LinearLayout menu140822 = ViewBindings.findChildViewById(rootView, id);
			if (menu140822 == null) {
				break missingId;
			}

			id = R.id.image_menu_140822;
			ImageView imageMenu140822 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu140822 == null) {
				break missingId;
			}

			id = R.id.menu_140823;
			LinearLayout menu140823 = ViewBindings.findChildViewById(rootView, id);
			if (menu140823 == null) {
				break missingId;
			}

			id = R.id.image_menu_140823;
			ImageView imageMenu140823 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu140823 == null) {
				break missingId;
			}

			id = R.id.menu_140819;
			LinearLayout menu140819 = ViewBindings.findChildViewById(rootView, id);
			if (menu140819 == null) {
				break missingId;
			}

			id = R.id.image_menu_140819;
			ImageView imageMenu140819 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu140819 == null) {
				break missingId;
			}

			id = R.id.menu_364790;
			LinearLayout menu364790 = ViewBindings.findChildViewById(rootView, id);
			if (menu364790 == null) {
				break missingId;
			}

			id = R.id.image_menu_364790;
			ImageView imageMenu364790 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu364790 == null) {
				break missingId;
			}

			// This is the last pair. Reaching the return means every lookup succeeded, so every
			// constructor argument is non-null.
			id = R.id.menu_452039;
			LinearLayout menu452039 = ViewBindings.findChildViewById(rootView, id);
			if (menu452039 == null) {
				break missingId;
			}

			id = R.id.image_menu_452039;
			ImageView imageMenu452039 = ViewBindings.findChildViewById(rootView, id);
			if (imageMenu452039 == null) {
				break missingId;
			}

			// The cast assumes the home2 root is a ScrollView. A root of another class throws
			// ClassCastException here, after all the child views were already found. Arguments are
			// passed by position in field order.
			return new HomeBinding((ScrollView) rootView, textSaldo, textKomisi, textPoin, textRunning, buttonTukarKomisi, buttonTiketDeposit, buttonTukarPoin, bannerPager, promoPager, menuRecycler, promoRecycler, menu452341, imageMenu452341, menu86572, imageMenu86572, menu86573, imageMenu86573, menu86677, imageMenu86677, menu298727, imageMenu298727, menu123927, imageMenu123927, menu452347, imageMenu452347, menu86574, imageMenu86574, menu86779, imageMenu86779, menu86576, imageMenu86576, menu86778, imageMenu86778, menu86672, imageMenu86672, menu288196, imageMenu288196, menu364789, imageMenu364789, menu452346, imageMenu452346, menu86575, imageMenu86575, menu86578, imageMenu86578, menu86579, imageMenu86579, menu140821, imageMenu140821, menu86775, imageMenu86775, menu86774, imageMenu86774, menu86577, imageMenu86577, menu140820, imageMenu140820, menu140822, imageMenu140822, menu140823, imageMenu140823, menu140819, imageMenu140819, menu364790, imageMenu364790, menu452039, imageMenu452039);
		}
		// getResourceName turns id into its full resource name in package:type/entry form, so the
		// message names the view rather than a raw number.
		String missingId = rootView.getResources().getResourceName(id);
		// This is reached only through a break. The NullPointerException carries that name, and no
		// binding is returned.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
