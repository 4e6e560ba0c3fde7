package app.stylepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import black.orange.panorama.camera.corner.R;

import app.util.CommonUtil;

import java.util.UUID;

/**
 * Shows drawables looked up by name and marks the one at selectedPosition; a click moves that
 * selection.
 */
public class BackgroundAdapter extends RecyclerView.e {

    public Context context;
    public String[] names;
    /**
     * A position shows the mark only when it equals this value exactly.
     */
    public int selectedPosition = 500;
    public static class BackgroundViewHolder extends RecyclerView.a0 {

        public ImageView image;

        public ImageView selectedMark;

        public LinearLayout layout;

        public BackgroundViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image);
            selectedMark = (ImageView) view.findViewById(R.id.view_image);
            layout = (LinearLayout) view.findViewById(R.id.lay);
        }
    }

    @Override
    public int a() {
        return this.names.length;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void d(RecyclerView.a0 a0Var, int i2) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) a0Var;
        j.b.a.j_2 requestManager = j.b.a.b.d(this.context);
        // getIdentifier returns 0 when no drawable has that name.
        Integer resourceId = this.context.getResources().getIdentifier(this.names[i2], "drawable", this.context.getPackageName());
        j.b.a.i_2 requestBuilder = requestManager.k();
        j.b.a.i_2 loadedBuilder = requestBuilder.C(resourceId);
        Context builderContext = requestBuilder.C;
        // Version key, cached per package name
        String packageName = builderContext.getPackageName();
        j.b.a.n.m_2 versionKey = j.b.a.s.b.a.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException exception) {
                Log.e("AppVersionSignature",
                        CommonUtil.newBuilder("Cannot resolve info for").append(builderContext.getPackageName()).toString(), exception);
                packageInfo = null;
            }
            // Falls back to a random UUID when package info cannot be read; once cached, that
            // value is reused for the package.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            j.b.a.s.d newKey = new j.b.a.s.d(version);
            // If another thread stored a key first, putIfAbsent returns it and that key wins;
            // otherwise the new key is used.
            versionKey = j.b.a.s.b.a.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Signature combines the night-mode bits of the configuration with the version key
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        j.b.a.s.a signature = new j.b.a.s.a(nightMode, versionKey);
        loadedBuilder.b(new j.b.a.r.f().n(signature)).e(j.b.a.n.u.k_2.a_3).p(true).E(0.1f).m(j.b.a.n.w.g.i_2.b_3, Boolean.TRUE).r(j.b.a.n.w.c.l_2.c, new j.b.a.n.w.c.i_2()).j(R.drawable.folder_placeholder).f(R.drawable.image_placeholder).A(backgroundViewHolder.image);
        // Both branches run on every bind, since a reused holder may keep the mark from another
        // position; INVISIBLE keeps its space in the layout.
        if (this.selectedPosition == i2) {
            backgroundViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            backgroundViewHolder.selectedMark.setVisibility(View.INVISIBLE);
        }
        backgroundViewHolder.layout.setOnClickListener(new BackgroundItemClickListener(this, i2));
    }

    @Override
    public RecyclerView.a0 e(ViewGroup viewGroup, int i2) {
        BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(CommonUtil.inflateView(viewGroup, R.layout.text_bg_item, viewGroup, false));
        viewGroup.setId(i2);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return backgroundViewHolder;
    }

    /**
     * Unlike the other adapters here, no listener is taken from the context.
     */
    public BackgroundAdapter(Context context2, String[] strArr) {
        this.context = context2;
        this.names = strArr;
    }

    @Override
    public long b(int i2) {
        return (long) i2;
    }

    @Override
    public int c(int i2) {
        return i2;
    }
}
