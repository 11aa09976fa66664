/*
 * Supplies rows for a spinner-style list of menu items, using one layout for both the closed view
 * and the drop-down entries, and reports a tapped row's item to an optional listener.
 */
package instat.ott.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import instat.ott.R;
import instat.ott.model.CustomMenuItem;

import java.util.List;

public class MenuAdapter extends ArrayAdapter<CustomMenuItem> {

    LayoutInflater inflater;
    private List<CustomMenuItem> items;

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public MenuAdapter(Context context, int textViewResourceId, List<CustomMenuItem> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * A fresh row is inflated on every call and convertView is ignored, so each row's title, icon
     * and click handler always come from items at position.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.adapter_menu_item, parent, false);
        CustomMenuItem item = items.get(position);
        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        txtTitle.setText(item.getTitle());
        ImageView imageView = convertView.findViewById(R.id.icon);
        imageView.setImageResource(item.getIconRes());

        // The handler goes on the child with id item, not on the whole row, and reads listener at
        // click time, so a listener set later still applies.
        convertView.findViewById(R.id.item).setOnClickListener(view -> {
                if (listener != null) listener.onClick(item);
        });

        return convertView;
    }

    public interface OnClickListener{
        void onClick(CustomMenuItem item);

    }
}
