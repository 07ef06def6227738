package com.soldatec.walls.prfer.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldatec.walls.prfer.App;
import com.soldatec.walls.prfer.R;
import model.Wallpaper;
import com.soldatec.walls.prfer.callback.FavoriteItemClickListener;
import data.wallpaper.WallpaperDao;
import com.soldatec.walls.prfer.databinding.FragmentBinding;
import listeners.StatusEvent;
import com.soldatec.walls.prfer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid of favorite wallpapers. columnCount starts from pref "column" (default 3) and follows
 * StatusEvent code 100.
 */
public class FavoritesFragment extends Fragment {
    public FragmentBinding binding;
    public int columnCount = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        int id = R.id.rv_wallpapers;
        RecyclerView rvWallpapers = (RecyclerView) rootView.findViewById(id);
        if (rvWallpapers != null) {
            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty != null) {
                binding = new FragmentBinding((ConstraintLayout) rootView, rvWallpapers, tvEmpty);
                return binding.getRoot();
            }
        }
        // id still holds the lookup that failed, so the message names the missing view.
        String resourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadFavorites();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register here and unregister in onStop; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadFavorites(){
        LoadFavoritesTask task = new LoadFavoritesTask();
        Context context = getContext();
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        // The pref is re-read on every load, so a reload picks up a changed column count.
        this.columnCount = prefs.getInt("column", 3);
        task.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusEvent event){
        if(event == null)return;
        // 100 sets the column count on a fresh GridLayoutManager; 200 reloads favorites from the
        // DAO.
        if(event.code == 100){
            this.columnCount = event.value;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), this.columnCount);
            ((RecyclerView) binding.firstChild).setLayoutManager(gridLayoutManager);
        }else if(event.code == 200){
            loadFavorites();
        }
    }

    public class WallpaperAdapter extends BaseQuickAdapter<Wallpaper, BaseViewHolder> {
        public WallpaperAdapter(int layoutResId, List<Wallpaper> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Wallpaper item) {
            if(item == null){
                return;
            }
            ImageView iv = helper.itemView.findViewById(R.id.imageView);
            // Clearing first cancels any earlier load for this recycled view, so it can't show
            // another item's bitmap.
            Glide.with(getContext()).clear(iv);
            FavoritesImageTarget target = new FavoritesImageTarget(this, iv);
            // Decoded at 280x500 pixels whatever the cell size.
            RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap().load(item.url).override(280, 500);
            builder.into(target);
        }
    }

    public class LoadFavoritesTask extends AsyncTask<Void, Void, List<Wallpaper>> {
        @Override
        public List<Wallpaper> doInBackground(Void... voids) {
            // Always non-null. With no DAO it stays empty and the empty text is shown.
            List<Wallpaper> result = new ArrayList<>();
            WallpaperDao dao = App.wallpaperDao;
            if(dao != null) {
                List<Wallpaper> favorites = dao.getFavorites();
                result.addAll(favorites);
            }
            return result;
        }

        @Override
        public void onPostExecute(List<Wallpaper> list) {
            super.onPostExecute(list);
            // The view may have been destroyed while the load ran; onViewCreated loads again.
            if(binding == null) return;
            // tvEmpty shows for a null or empty list; the adapter is still built either way.
            boolean showEmpty = (list==null || list.isEmpty());
            ((TextView) binding.secondChild).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
            ((RecyclerView) binding.firstChild).setLayoutManager(gridLayoutManager);
            // A new adapter and layout manager replace the old ones on every load.
            WallpaperAdapter adapter = new WallpaperAdapter(R.layout.layout_card_wallpaper_item, list);
            adapter.setOnItemClickListener(new FavoriteItemClickListener(FavoritesFragment.this));
            ((RecyclerView) binding.firstChild).setAdapter(adapter);
        }
    }
}
