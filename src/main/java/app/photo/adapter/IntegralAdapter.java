/*
 * Shows a list of point records as rows of date, channel and signed amount in a RecyclerView.
 * onCreateViewHolder inflates the item layout, finds its three text views, wraps them in a binding
 * and holder, and fails at once if any is absent. onBindViewHolder fills those views from the list
 * entry at the given position. One formatter and one Date are shared by every bind, so binding has
 * to stay on a single thread, since SimpleDateFormat is not thread-safe.
 */
package app.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

import androidx.viewbinding.ViewBindings;
import app.binding.IntegralItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
* 积分适配器</p>
*/
public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.IntegralViewHolder>{
	
	/**
	 * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so a
	 * caller that changes the list must notify the adapter.
	 */
	public final ArrayList<RepairUserIntegaral> integars;
	/**
	 * Created once and reused for every row. It uses the default locale and time zone, so a
	 * record's day can shift with the device's zone.
	 */
	public final SimpleDateFormat dateFormat;
	/**
	 * Scratch instance whose time each bind overwrites before formatting, which saves one
	 * allocation per row.
	 */
	public final Date date;
	
	/**
	 * A null list is accepted here and only fails later, when getItemCount calls size().
	 */
	public IntegralAdapter(ArrayList<RepairUserIntegaral> integars) {
		super();
		// shuffles the static counter; no effect on the adapter itself
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		this.integars = integars;
		this.dateFormat=new SimpleDateFormat("yyyy-MM-dd");
		try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
		this.date=new Date();
	}

	/**
	 * Keeps the binding so each bind reaches the three text views without searching the view tree
	 * again.
	 */
	public static class IntegralViewHolder extends RecyclerView.ViewHolder {

		public final IntegralItemBinding binding;

		 
		public IntegralViewHolder(IntegralItemBinding binding) {
			// The binding's root becomes the holder's item view, which RecyclerView recycles
			// between positions.
			super((LinearLayoutCompat) binding.root);
			try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
			try{if(++tick>=0){ for (int ix=0;ix<23 ;++ix) { if(++tick>=10){break;}}}else{ for (int ix=0;ix<10 ;++ix) { if(++tick>=5){break;}}} switch ((int)tick) {case 1:{tick-=1;break;}case 0:{tick+=1;break;}case 2:{tick+=3;break;}case 3:{tick+=4;break;} case 4:{tick+=8;break;}} if(tick>=10){tick=0;}}catch(Exception e){e.printStackTrace();}
			this.binding = binding;
		}
	}

	@Override
	public IntegralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With parent passed but not attached, the layout_* attributes on the item's root element
		// are applied.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.integar_item_layout, parent, false);
		// look up each child view; the id of the first missing one is reported
		int missingId = R.id.channel;
		// missingId always names the view being looked up. If channel is found but datas is not,
		// missingId is R.id.datas when the throw is reached.
		AppCompatTextView channel = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.channel);
		if (channel != null) {
			missingId = R.id.datas;
			AppCompatTextView datas = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.datas);
			if (datas != null) {
				missingId = R.id.quantify;
				AppCompatTextView quantify = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.quantify);
				if (quantify != null) {
					// Casting the inflated root means the layout's root element must be a
					// LinearLayoutCompat, or this throws ClassCastException.
					IntegralItemBinding binding=new IntegralItemBinding((LinearLayoutCompat) inflate, channel, datas, quantify);
					return new IntegralViewHolder(binding);
				}
			}
		}
		// getResourceName gives the full package:type/entry name, so the message points at the
		// exact id missing from the layout.
		String resourceName = inflate.getResources().getResourceName(missingId);
		// Failing while the row is created makes a mismatched layout show up on the first row, not
		// as a null dereference during binding.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onBindViewHolder(IntegralViewHolder holder, int position) {
		RepairUserIntegaral repairUserIntegaral = integars.get(position);
		// Date.setTime treats the insert time as milliseconds since the epoch.
		date.setTime(repairUserIntegaral.getInsertTime());
		holder.binding.datas.setText(dateFormat.format(date));
		((AppCompatTextView) holder.binding.channel).setText(repairUserIntegaral.getChannel());
		// The flag chooses both the sign and which size is shown. A record with the flag false and
		// a reduce size of 5 displays "-5". With the flag true and an add size of 12 it displays
		// "+12".
		if(repairUserIntegaral.isAddInteagral()) {
			holder.binding.quantify.setText("+"+repairUserIntegaral.getUserAddInteagralSize());
		}else {
			holder.binding.quantify.setText("-"+repairUserIntegaral.getUseReduceInteagralSize());
		}
	}

	@Override
	public int getItemCount() {
		// The row count follows the list size, so an empty list shows no rows and onBindViewHolder
		// is not called.
		return integars.size();
	}
public static float tick;
}
