/*
 * Holds the text and image views of one child row. They are found once by id when the holder is
 * created, so later binding can set them directly.
 */
package com.norraren.epfbalancepassbook.rec.ada;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.epfbalancepassbook.R;

class ChildViewHolders extends RecyclerView.ViewHolder {

    TextView epfName;
    ImageView epfPhoto;

    ChildViewHolders(View itemView) {
        super(itemView);

        epfName = (TextView)itemView.findViewById(R.id.text_item);
        epfPhoto = (ImageView)itemView.findViewById(R.id.image_item);
    }
}
