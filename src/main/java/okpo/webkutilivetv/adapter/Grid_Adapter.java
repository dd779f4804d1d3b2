/*
 * Feeds the channel grid from a list of Channel objects. getCount and getItem read that list
 * directly, and getView reuses or creates an ImageView for each cell and asks the shared Global
 * image loader to fill it, with a fade-in on first display. Global.getagree must have run first so
 * that imgLoader and options exist.
 */
package okpo.webkutilivetv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

import okpo.webkutilivetv.json.Channel;
import okpo.webkutilivetv.utils.AnimateFirstDisplayListener;
import okpo.webkutilivetv.utils.Global;

/**
 * The channel grid: each cell shows the channel's image from the server's /upload/ folder.
 */
public class Grid_Adapter extends BaseAdapter {

	private List<Channel> list;
	private Context mContext;

	public Grid_Adapter(Context context, List list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Channel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageView imageView = (ImageView) view;
		// A recycled cell arrives as the old ImageView; only a new one needs its layout, 160
		// pixels high.
		if (imageView == null) {
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new GridView.LayoutParams(
					GridView.LayoutParams.MATCH_PARENT, 160));
		}
		Global.imgLoader.displayImage("http://cdn.example-streaming.example/upload/"
				+ getItem(position).image, imageView, Global.options,
				new AnimateFirstDisplayListener());
		return imageView;
	}
}
