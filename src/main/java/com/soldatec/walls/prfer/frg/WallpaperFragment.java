package com.soldatec.walls.prfer.frg;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldatec.walls.prfer.App;
import com.soldatec.walls.prfer.R;
import com.soldatec.walls.prfer.WallpaperDetailActivity;
import model.Wallpaper;
import com.soldatec.walls.prfer.callback.FabClickListener;
import com.soldatec.walls.prfer.callback.PermissionDialogListener;
import com.soldatec.walls.prfer.callback.WallpaperItemClickListener;
import com.soldatec.walls.prfer.callback.WallpaperListListener;
import data.wallpaper.WallpaperDao;
import com.soldatec.walls.prfer.databinding.FragmentBinding;
import com.soldatec.walls.prfer.dialog.AppDialog;
import com.soldatec.walls.prfer.executor.AppExecutors;
import listeners.StatusEvent;
import com.soldatec.walls.prfer.util.ImageSaveTask;
import com.soldatec.walls.prfer.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallpaperFragment extends Fragment {
    /**
     * Fixed at class load: READ_MEDIA_IMAGES from API 33, else READ_EXTERNAL_STORAGE, the same
     * split as requestStoragePermission.
     */
    public static final String PERMISSION_READ_IMAGES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    public FragmentBinding binding;
    public WallpaperAdapter adapter;
    /**
     * -1 means no selection; only code 300 reads and resets it.
     */
    public int selectedPosition = -1;
    public int columnCount = 3;
    public AppDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wall_paper, container, false);
        int id = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
        if (fab != null) {
            id = R.id.rv_wallpapers;
            RecyclerView rvWallpapers = (RecyclerView) rootView.findViewById(id);
            if (rvWallpapers != null) {
                binding = new FragmentBinding((ConstraintLayout) rootView, fab, rvWallpapers);
                return binding.getRoot();
            }
        }
        // id holds the lookup that failed: fab first, then rv_wallpapers.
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
        Context context = getContext();
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        // Read before the task starts, so the first grid uses the stored column count.
        this.columnCount = prefs.getInt("column", 3);
        LoadWallpapersTask task = new LoadWallpapersTask();
        task.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isRegistered guards let onPause and onResume run repeatedly without a double register, which
        // EventBus rejects.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed and dropped together with the EventBus subscription.
        if(this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusEvent event){
        if(event == null)return;
        // 100 changes the column count; 300 opens the selected wallpaper and unlocks it.
        if(event.code == 100){
            this.columnCount = event.value;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
            ((RecyclerView) binding.secondChild).setLayoutManager(gridLayoutManager);
        }else if(event.code == 300){
            // Ignored until the first load has set adapter, and also when nothing is selected.
            if(this.adapter != null && this.selectedPosition != -1) {
                Wallpaper wallpaper = this.adapter.getData().get(this.selectedPosition);
                if(wallpaper != null) {
                    // Keep the position for the refresh below before clearing the selection
                    int position = this.selectedPosition;
                    // Reset before opening the detail screen, so a repeated 300 event does
                    // nothing.
                    this.selectedPosition = -1;
                    final int id = wallpaper.id;
                    Intent intent = new Intent(getContext(), WallpaperDetailActivity.class);
                    // The detail screen receives the wallpaper id under "id".
                    intent.putExtra("id", id);
                    startActivity(intent);
                    // Unlocked in memory and redrawn at once; the stored row follows when the
                    // executor runs updateLock.
                    wallpaper.isLock = false;
                    this.adapter.notifyItemChanged(position);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            WallpaperDao dao = App.wallpaperDao;
                            if (dao != null) {
                                dao.updateLock(id, false);
                            }
                        }
                    };
                    AppExecutors.executor.execute(runnable);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // 2000 is pickImage's request code. Only RESULT_OK with a non-null URI is saved, on a new
        // thread.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                Context context = getContext();
                Runnable task = new ImageSaveTask(context, selectedImageUri);
                Thread thread = new Thread(task);
                thread.start();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1000 comes from requestStoragePermission; only the first grant result is checked.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                // PermissionDialogListener codes: 0/1 below API 23, 2/3 when a rationale may be
                // shown, 4/5 for the settings path.
                AlertDialog.Builder stateBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 判断是否勾选禁止后不再询问（仅在未授予权限且系统提供该方法时判断）
                    boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(PERMISSION_READ_IMAGES);
                    if (shouldShowRequestPermissionRationale) {
                        // 用户拒绝权限申请
                        stateBuilder = new AlertDialog.Builder(getContext())
                                .setTitle("Permission Request")
                                .setMessage("We need to access your media files to set the wallpaper. Please grant the necessary permissions.")
                                .setPositiveButton("Granted", new PermissionDialogListener(this, 2))
                                .setNegativeButton("Deny", new PermissionDialogListener(this, 3));
                    } else {
                        // 用户选择了禁止后不再询问
                        stateBuilder = new AlertDialog.Builder(getContext())
                                .setTitle("Permission Request")
                                .setMessage("You have chosen not to grant permission. Please manually grant permission in settings.")
                                .setPositiveButton("Go to settings", new PermissionDialogListener(this, 4))
                                .setNegativeButton("Cancel", new PermissionDialogListener(this, 5));
                    }
                } else {
                    // Android 6.0 以下版本，默认判断为首次拒绝或禁止后再次拒绝
                    stateBuilder = new AlertDialog.Builder(getContext())
                            .setTitle("Permission Request")
                            .setMessage("We need to access your media files to set the wallpaper. Please grant the necessary permissions.")
                            .setPositiveButton("Granted", new PermissionDialogListener(this, 0))
                            .setNegativeButton("Deny", new PermissionDialogListener(this, 1));
                }

                // A dialog appears only after a denial; a grant goes straight to pickImage.
                stateBuilder.show();
            }
        }
    }

    public final void requestStoragePermission() {
        // Request code 1000 must match onRequestPermissionsResult; the permission choice mirrors
        // PERMISSION_READ_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1000);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
        }
    }

    public final void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        startActivityForResult(intent, 2000);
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
            FrameLayout flLock = helper.itemView.findViewById(R.id.fl_lock);
            // The overlay follows item.isLock, so notifyItemChanged after an unlock hides it.
            flLock.setVisibility(item.isLock ? View.VISIBLE : View.GONE);
            ImageView iv = helper.itemView.findViewById(R.id.imageView);
            // Clearing cancels the earlier load for this recycled view before a new one starts.
            Glide.with(getContext()).clear(iv);
            WallpaperImageTarget target = new WallpaperImageTarget(this, iv);
            // Decoded at 280x500 pixels.
            RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap().load(item.url).override(280, 500);
            builder.into(target);
        }
    }

    public class LoadWallpapersTask extends AsyncTask<Void, Void, List<Wallpaper>> {
        @Override
        public List<Wallpaper> doInBackground(Void... voids) {
            // Always non-null; it stays empty when there is no DAO.
            List<Wallpaper> result = new ArrayList<>();
            WallpaperDao dao = App.wallpaperDao;
            if(dao != null) {
                List<Wallpaper> wallpapers = dao.getAll();
                result.addAll(wallpapers);
            }
            return result;
        }

        @Override
        public void onPostExecute(List<Wallpaper> list) {
            super.onPostExecute(list);
            // The view may have been destroyed while the load ran; onViewCreated loads again.
            if(binding == null) return;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
            ((RecyclerView) binding.secondChild).setLayoutManager(gridLayoutManager);
            // Kept in the field because the 300 handler reads it.
            adapter = new WallpaperAdapter(R.layout.layout_card_wallpaper_item, list);
            adapter.setOnItemClickListener(new WallpaperItemClickListener(WallpaperFragment.this));
            ((RecyclerView) binding.secondChild).setAdapter(adapter);
            ((RecyclerView) binding.secondChild).addOnScrollListener(new WallpaperListListener(WallpaperFragment.this));
            // The fab listener is attached only once the data has loaded.
            if(binding != null && binding.firstChild != null) {
                ((FloatingActionButton) binding.firstChild).setOnClickListener(new FabClickListener(WallpaperFragment.this));
            }
        }
    }
}
