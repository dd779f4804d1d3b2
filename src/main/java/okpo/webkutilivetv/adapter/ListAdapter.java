/*
 * Backs a ListView with one of three row types chosen by TypeOfData. Countries and states show
 * their name in country_list_item, and tvguide entries show a start time and show name in
 * list_txt_item. Rows are recycled through a ViewHolder kept as the view's tag, so inflation
 * happens only when the ListView passes no view to reuse. Count and item lookups read the list
 * given to SetData.
 */
package okpo.webkutilivetv.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import okpo.webkutilivetv.R;
import okpo.webkutilivetv.json.Country;
import okpo.webkutilivetv.json.State;
import okpo.webkutilivetv.json.tvguide;
import okpo.webkutilivetv.model.TypeOfData;

public class ListAdapter extends BaseAdapter {

	private List<Object> list;
	private Context mContext;
	private LayoutInflater inflater;
	private TypeOfData typeOfData;
	Activity activity;
	private MediaPlayer mediaPlayer;
	private boolean intialStage = true;

	// Progress Dialog
	private ProgressDialog pDialog;

	public static final int progress_bar_type = 0;
	CountDownTimer questiontimer;
	String Storagepath, file;
	FragmentManager fm;

	/**
	 * Inflates with the application context of the given activity, while the activity itself is
	 * kept in the activity field.
	 */
	public ListAdapter(Activity act, List list, TypeOfData typeOfData) {
		this.mContext = act.getApplicationContext();
		this.inflater = LayoutInflater.from(mContext);
		this.typeOfData = typeOfData;
		this.activity = act;
		SetData(list);
	}

	/**
	 * Same setup as the other constructor, but it also keeps a FragmentManager and creates a
	 * MediaPlayer routed to the music audio stream.
	 */
	public ListAdapter(Activity act, List list, TypeOfData typeOfData,
			FragmentManager fm) {
		this.mContext = act.getApplicationContext();
		this.inflater = LayoutInflater.from(mContext);
		this.typeOfData = typeOfData;
		this.activity = act;
		this.fm = fm;
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		SetData(list);
	}

	/**
	 * getCount and getItem read the caller's list directly. arrayList is a separate copy taken at
	 * this moment.
	 */
	public void SetData(List list) {
		this.list = list;
		arrayList = new ArrayList<Object>();
		arrayList.addAll(this.list);

	}

	private ArrayList<Object> arrayList;

	String FORMAT = "%02d:%02d:%02d";


	public class ViewHolder {
		TextView title;
		Button btpdf, btaudio;

		public ViewHolder(TextView title, Button btpdf,
				Button btaudio) {
			super();
			this.title = title;
			this.btpdf = btpdf;
			this.btaudio = btaudio;
		}

		/**
		 * getView builds every row type with this single-text form; the three-field form is not
		 * reached from that method.
		 */
		public ViewHolder(TextView title) {
			super();
			this.title = title;
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;

		// typeOfData is set only in the constructors, so a recycled view carries the holder built
		// for this adapter's one mode.
		if (view == null) {
			if (this.typeOfData == TypeOfData.Country) {
				view = inflater.inflate(R.layout.country_list_item, null);
				holder = new ViewHolder((TextView) view
						.findViewById(R.id.txtcountry));
				view.setTag(holder);
			} else if (this.typeOfData == TypeOfData.State) {
				view = inflater.inflate(R.layout.country_list_item, null);
				holder = new ViewHolder((TextView) view
						.findViewById(R.id.txtcountry));
				view.setTag(holder);
			} else if (this.typeOfData == TypeOfData.tvguide) {
				view = inflater.inflate(R.layout.list_txt_item, null);
				holder = new ViewHolder((TextView) view
						.findViewById(R.id.txtitem));
				view.setTag(holder);
			}

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Each branch casts the item to the class for the mode, so the list must hold only objects
		// of that class or getView throws ClassCastException.
		if (this.typeOfData == TypeOfData.Country) {
			Country ch = (Country) list.get(position);
			holder.title.setText(ch.name);
		} else if (this.typeOfData == TypeOfData.State) {
			State ch = (State) list.get(position);
			holder.title.setText(ch.name);
		}
		else if (this.typeOfData == TypeOfData.tvguide) {
			tvguide ch = (tvguide) list.get(position);
			// Keeps the first five characters: a start_time of "20:30:00" gives the row text
			// "20:30 " followed by the show name. A value shorter than five characters throws
			// StringIndexOutOfBoundsException.
			String time = ch.start_time.substring(0, 5);
			holder.title.setText(time+" "+ch.show_name);
		}

		return view;
	}

}
