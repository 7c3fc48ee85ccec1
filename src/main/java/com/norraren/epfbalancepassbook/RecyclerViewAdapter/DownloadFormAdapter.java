/*
 * Feeds a list of DownloadForm items into a RecyclerView. Each row shows the item's type text and
 * its photo as a drawable resource id. The adapter keeps the caller's list by reference, so
 * getItemCount and binding always read its current contents.
 */
package com.norraren.epfbalancepassbook.RecyclerViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.epfbalancepassbook.Bean.DownloadForm;
import com.norraren.epfbalancepassbook.R;

import java.util.List;

public class DownloadFormAdapter extends RecyclerView.Adapter<DownloadFormAdapter.ViewHolders> {

	private List<DownloadForm> itemLists;
	private Context context;

	public DownloadFormAdapter(Context context, List<DownloadForm> itemLists) {
		this.itemLists = itemLists;
		this.context = context;
	}

	/**
	 * Looks up the text and image views once when the row is created, so rebinding a recycled row
	 * does not search the layout again.
	 */
	public class ViewHolders extends RecyclerView.ViewHolder {

		TextView epfName;
		ImageView epfPhoto;

		public ViewHolders(View itemView) {
			super(itemView);

			epfName = (TextView)itemView.findViewById(R.id.text_items);
			epfPhoto = (ImageView)itemView.findViewById(R.id.image_items);
		}
	}




	@Override
	public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {


		View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_form_item,
				null);
		ViewHolders rcv = new ViewHolders(layoutView);
		return rcv;
	}


	@Override
	public void onBindViewHolder(ViewHolders holder, final int position) {

		holder.epfName.setText(itemLists.get(position).gettype());
		// getPhoto is passed to setImageResource, so it must be a valid drawable resource id.
		holder.epfPhoto.setImageResource(itemLists.get(position).getPhoto());

	}

	@Override
	public int getItemCount() {
		return this.itemLists.size();
	}
}
