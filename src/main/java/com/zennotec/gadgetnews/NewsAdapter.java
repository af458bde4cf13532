/*
 * Binds a list of News items to rows built from one layout resource, reusing recycled row views
 * through a ViewHolder stored as the view's tag. getView shortens the description for one field
 * and shows it in full in another.
 */
package com.zennotec.gadgetnews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NewsAdapter extends ArrayAdapter<News> {
    ArrayList<News> newsList;
    LayoutInflater vi;
    int Resource;
    /**
     * One field shared by all calls; getView reassigns it on every call before use.
     */
    ViewHolder holder;
    private Context mContext;

    public NewsAdapter(Context context, int resource, ArrayList<News> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        newsList = objects;
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the row's root layout attributes are not applied
            // from a parent.
            v = vi.inflate(Resource, null);
            holder.title = (TextView) v.findViewById(R.id.title);
            holder.shortDesc = (TextView) v.findViewById(R.id.shortDesc);
            holder.source = (TextView) v.findViewById(R.id.source);
            holder.newsDate = (TextView) v.findViewById(R.id.date);
            holder.news = (TextView) v.findViewById(R.id.news);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        String shortDesc = newsList.get(position).getShortDesc();
        // Each '|' becomes the system line separator before the length check, so it counts as that
        // separator's length.
        shortDesc = shortDesc.replace("|", System.getProperty("line.separator"));
        // Only texts over 100 characters are cut, and then to 80 plus "....": a 150-character text
        // becomes 84 characters, while one of 90 stays whole.
        if (shortDesc.length() > 100) {
            shortDesc = shortDesc.substring(0, 80);
            shortDesc += "....";
        }
        holder.title.setText(newsList.get(position).getTitle());
        holder.shortDesc.setText(shortDesc);

        holder.source.setText("Source:" + newsList.get(position).getSource());
        holder.newsDate.setText(newsList.get(position).getNewsdate());
        // This field gets the original description, untruncated and with any '|' still in place.
        holder.news.setText(newsList.get(position).getShortDesc());
        return v;
    }

    static class ViewHolder {
        public TextView title;
        public TextView shortDesc;
        public TextView source;
        public TextView newsDate;
        public TextView news;
    }
}
