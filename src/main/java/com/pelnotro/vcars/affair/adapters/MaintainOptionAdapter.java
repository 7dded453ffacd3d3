/*
 * Shows an editable list of maintenance options as RecyclerView rows, optionally followed by one
 * extra row holding an add button. Each option row gets its own PriceTextWatcher and
 * DeleteClickListener when the row is created. Binding gives both of them the row's current index,
 * so edits and deletes reach the right entry in the shared options list. The watcher writes parsed
 * prices straight back into the MaintainOption objects, and a delete removes the entry and rebinds
 * every row. When showAddButton is false, price fields are disabled and delete buttons hidden.
 */
package com.pelnotro.vcars.affair.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.media.helper.NumberFormatUtils;

import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;

import java.util.List;

public class MaintainOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Shared with the caller and changed in place by price edits and deletes; every index check
	 * below compares against its current size.
	 */
	public List<MaintainOption> options;
	/**
	 * Controls both the trailing add row and whether option rows can be edited or deleted.
	 */
	public boolean showAddButton = true;
	public View.OnClickListener addListener;

	private static final int ADD_TYPE = 0;
	private static final int ITEM_TYPE = 1;

	public MaintainOptionAdapter(List<MaintainOption> options,
	                             boolean showAddButton,
	                             View.OnClickListener addListener) {
		this.options = options;
		this.showAddButton = showAddButton;
		this.addListener = addListener;
	}

	@Override
	public int getItemCount() {
		// With three options and the add row shown this gives four rows: positions 0 to 2 for
		// options and 3 for the button.
		return showAddButton ? options.size() + 1 : options.size();
	}

	@Override
	public int getItemViewType(int position) {
		return isAddPosition(position) ? ADD_TYPE : ITEM_TYPE;
	}

	public final boolean isAddPosition(int position) {
		// Any index past the last option counts as the add row; when showAddButton is false the
		// row count never reaches such an index.
		return position >= options.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == ADD_TYPE) {
			final View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_vehicle_affair_maintain_option_add, parent, false);
			return new AddButtonViewHolder(v);
		} else if (viewType == ITEM_TYPE) {
			final View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_vehicle_affair_maintain_option, parent, false);
			// The watcher stays tied to this row's price field for the holder's lifetime; only its
			// position changes when the row is rebound.
			final EditText costEdit = (EditText) v.findViewById(R.id.edt_ivat_affair_cost);
			final OptionViewHolder itemHolder = new OptionViewHolder(v,
					new PriceTextWatcher(costEdit), new DeleteClickListener());
			return itemHolder;
		} else {
			// Only ADD_TYPE and ITEM_TYPE are ever returned by getItemViewType, so any other value
			// ends here.
			throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof OptionViewHolder) {
			OptionViewHolder itemHolder = (OptionViewHolder) holder;
			// Returns early if an option holder is bound at an index that has no option.
			if (position >= options.size()) {
				return;
			}
			// Hides the separator under the last option, e.g. at position 2 of three options.
			if (position >= options.size() - 1) {
				itemHolder.divider.setVisibility(View.GONE);
			} else {
				itemHolder.divider.setVisibility(View.VISIBLE);
			}

			final MaintainOption option = options.get(position);
			if (option == null) {
				return;
			}
			itemHolder.titleText.setText(option.getName());
			if (!showAddButton) {
				itemHolder.deleteButton.setVisibility(View.GONE);
			} else {
				// The delete position is refreshed only when deletion is allowed.
				itemHolder.deleteListener.setPosition(position);
			}
			itemHolder.costEdit.setEnabled(showAddButton);
			// Set before the setText calls below because setText fires this watcher, which then
			// writes the shown value into the option at this position.
			itemHolder.priceWatcher.setPosition(position);
			// An unsaved zero price in an editable list is shown as an empty field rather than a
			// formatted zero; the watcher then stores 0.0 for the empty text.
			if (showAddButton && option.getPrice() == 0 && !option.isSave()) {
				itemHolder.costEdit.setText("");
			} else {
				itemHolder.costEdit.setText(NumberFormatUtils.formatTwoDecimals(option.getPrice()));
			}

		} else if (holder instanceof AddButtonViewHolder) {

		}
	}

	public class AddButtonViewHolder extends RecyclerView.ViewHolder {
		public Button addButton;

		public AddButtonViewHolder(View itemView) {
			super(itemView);

			addButton = (Button) itemView.findViewById(R.id.btn_add);
			// addListener is read when the holder is built, so replacing it later does not reach
			// add rows that already exist.
			addButton.setOnClickListener(addListener);
		}
	}

	public static class OptionViewHolder extends RecyclerView.ViewHolder {
		public View divider;
		public TextView titleText;
		public ImageButton deleteButton;
		public EditText costEdit;
		public PriceTextWatcher priceWatcher;
		public DeleteClickListener deleteListener;

		public OptionViewHolder(View itemView, PriceTextWatcher priceWatcher, DeleteClickListener deleteClickListener) {
			super(itemView);
			View inferior = itemView.findViewById(R.id.layout_inferior);
			divider = itemView.findViewById(R.id.view_line);
			titleText = (TextView) itemView.findViewById(R.id.txt_ivat_affair_title);
			TextView unitText = (TextView) itemView.findViewById(R.id.txt_ivat_unit);
			deleteButton = (ImageButton) itemView.findViewById(R.id.btn_delete);
			costEdit = (EditText) itemView.findViewById(R.id.edt_ivat_affair_cost);

			this.priceWatcher = priceWatcher;
			costEdit.addTextChangedListener(priceWatcher);
			this.deleteListener = deleteClickListener;
			deleteButton.setOnClickListener(deleteClickListener);
		}
	}

	public class DeleteClickListener implements View.OnClickListener {
		public int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// An index left over from a row deleted just before is ignored.
			if (position < 0 || position >= options.size()) {
				return;
			}
			options.remove(position);
			// A full refresh rebinds every remaining row, so its listeners get the shifted
			// positions.
			MaintainOptionAdapter.this.notifyDataSetChanged();
		}
	}

	public class PriceTextWatcher implements TextWatcher {
		public EditText editText;

		public int position;

		public PriceTextWatcher(EditText editText) {
			this.editText = editText;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// keep at most two decimal places
			if (s.toString().contains(".")) {
				// Example: "12.345" has its dot at index 2 and three digits after it, so it is cut
				// to "12.34" and the cursor moves to the end.
				if (s.length() - 1 - s.toString().indexOf(".") > 2) {
					s = s.toString().subSequence(0,
							s.toString().indexOf(".") + 3);
					// setText re-enters this method with the shortened text before this call
					// continues with the shortened s.
					editText.setText(s);
					editText.setSelection(s.length());
				}
			}

			// a leading "." becomes "0."
			if (s.toString().trim().substring(0).equals(".")) {
				s = "0" + s;
				editText.setText(s);
				editText.setSelection(2);
			}

			// no further digits after a leading zero unless a "." follows
			if (s.toString().startsWith("0")
					&& s.toString().trim().length() > 1) {
				// Example: "05" is reset to "0", while "0.5" is kept.
				if (!s.toString().substring(1, 2).equals(".")) {
					editText.setText(s.subSequence(0, 1));
					editText.setSelection(1);
				}
			}

			double price = 0.0d;
			// Reads the field itself rather than s, since the corrections above may have replaced
			// its text.
			String trimPrice = editText.getText().toString().trim();
			if (!TextUtils.isEmpty(trimPrice)) {
				// Input ending in a dot, such as "0.", still parses, here to 0.0.
				price = Double.valueOf(trimPrice);
			}
			// Skips the write if the option was removed while this row still held its old
			// position.
			if (position < options.size()) {
				options.get(position).setPrice(price);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
}
