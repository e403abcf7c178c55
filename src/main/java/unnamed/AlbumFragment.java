/*
 * onViewCreated reads the device albums once, lists them with their counts in the panel and opens
 * the first; showAlbum replaces the image list and refreshes the grid. The host activity must be
 * both an ImageLoadCallback and an AlbumActivity, since the grid casts it to each.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupalbum.activity.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's page: the images of one album of the device in a grid, and a panel of all albums,
 * opened from the title, to switch between them. A tap on an image hands it to AlbumActivity.
 */
public class AlbumFragment extends Fragment {
    public View panelView;
    public TextView titleView;
    /**
     * Both lists start empty, not null, so the adapters and the name loop work when the provider
     * finds nothing.
     */
    public List<MediaInfo> albums = new ArrayList<>();
    public List<ImageItem> images = new ArrayList<>();

    /**
     * The adapter reads the images field on every call, so swapping the list in showAlbum and
     * notifying is enough to switch albums.
     */
    public final BaseAdapter imageAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            // Scale type and row height are set only on a fresh view; a recycled one already
            // carries them.
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.album_grid_item_height)));
            }
            ((ImageLoadCallback) requireActivity()).loadImage(images.get(position).uri, imageView);
            return imageView;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.album_title);
        panelView = view.findViewById(R.id.album_panel);
        GridView grid = view.findViewById(R.id.album_grid);
        grid.setAdapter(imageAdapter);
        // The position indexes the images list current at tap time.
        grid.setOnItemClickListener((parent, item, position, id) ->
                ((AlbumActivity) requireActivity()).onImagePicked(images.get(position)));

        // A null result keeps the previous list, which is empty on the first view.
        List<MediaInfo> found = ImageProvider.getImageAlbums(requireContext());
        if (found != null) {
            albums = found;
        }
        List<String> names = new ArrayList<>();
        for (MediaInfo album : albums) {
            // mediaType holds the album's image count.
            names.add(album.displayName + " (" + album.mediaType + ")");
        }
        // The layout's album_panel must be a ListView for this cast to hold.
        ListView panel = (ListView) panelView;
        panel.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        // Names were built by walking albums in order, so a panel position picks the matching
        // album.
        panel.setOnItemClickListener((parent, item, position, id) -> {
            showAlbum(albums.get(position));
            hidePanel();
        });
        // Each tap on the title flips the panel between visible and gone.
        titleView.setOnClickListener(v -> panelView.setVisibility(
                panelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // With no albums the grid stays empty and the title keeps its layout text.
        if (!albums.isEmpty()) {
            showAlbum(albums.get(0));
        }
    }

    public void showAlbum(MediaInfo album) {
        titleView.setText(album.displayName);
        // The album's label is what selects its bucket of images.
        List<ImageItem> found = ImageProvider.getImagesInBucket(requireContext(), album.label);
        // A null result empties the grid instead of leaving the previous album's images.
        images = found != null ? found : new ArrayList<>();
        imageAdapter.notifyDataSetChanged();
    }

    public void hidePanel() {
        panelView.setVisibility(View.GONE);
    }
}
