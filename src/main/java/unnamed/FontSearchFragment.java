/*
 * Opening the screen starts a background walk of the shared storage that fills the task's own
 * list. When the walk ends or is stopped, showFiles copies that list into fontFiles, which the
 * adapter draws. Ticking a checkbox adds that row's File to checkedFiles, and the add button
 * copies each checked file. Every way out goes through close, which cancels the walk, pops the
 * back stack entry that show added and then calls the listener.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's "add fonts" screen when the app may read the shared storage: it searches the
 * storage for .ttf/.otf files, and copies the checked ones into My fonts. Closing it tells the
 * listener (EditorActivity), which then applies a pending font or gives the text its focus back.
 */
public class FontSearchFragment extends Fragment {

    /**
     * close calls this with requestFocus set to true.
     */
    public interface Listener {
        void onClosed(boolean requestFocus);
    }

    public Listener listener;
    /**
     * The list's rows, in the order the walk found them; showFiles replaces the whole content.
     */
    public final List<File> fontFiles = new ArrayList<>();
    /**
     * A checkbox click adds or removes its row's file here, and binding reads it back so recycled
     * rows show the right state.
     */
    public final List<File> checkedFiles = new ArrayList<>();
    public AsyncTask searchTask;

    public static void show(FragmentManager fragmentManager, String tag) {
        // The tag names both the fragment and its back stack entry, so the popBackStack in close
        // removes this screen with the slide-down animation.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .add(R.id.fullscreen_container, new FontSearchFragment(), tag)
                .addToBackStack(tag)
                .commit();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.font_add_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.fonts_file_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set before the search starts, because showFiles calls
        // notifyDataSetChanged on it.
        list.setAdapter(new FontFileAdapter());
        view.findViewById(R.id.btn_add_fonts_exit).setOnClickListener(v -> close());
        view.findViewById(R.id.add_fonts_add_btn).setOnClickListener(v -> addCheckedFonts());
        // Stopping keeps what was found so far, because onCancelled shows the partial list.
        view.findViewById(R.id.search_fonts_stop_btn).setOnClickListener(v -> searchTask.cancel(true));
        searchFonts(view, list);
    }

    /**
     * Walks the shared storage off the main thread; the list fills when the walk ends or is
     * stopped.
     */
    public final void searchFonts(View view, RecyclerView list) {
        View progress = view.findViewById(R.id.searching_progress_container);
        progress.setVisibility(View.VISIBLE);
        searchTask = new AsyncTask<Void, Void, List<File>>() {
            final List<File> found = new ArrayList<>();

            @Override
            protected List<File> doInBackground(Void... params) {
                collectFontFiles(Environment.getExternalStorageDirectory(), found, this);
                return found;
            }

            @Override
            protected void onPostExecute(List<File> files) {
                showFiles(view, list, files);
            }

            @Override
            protected void onCancelled() {
                // After a cancel, AsyncTask calls this instead of onPostExecute, so the files
                // found up to that point still appear.
                showFiles(view, list, found);
            }
        }.execute();
    }

    /**
     * The walk is depth first: each subfolder is walked fully, where it stands in the listing,
     * before the next entry. The extension test ignores case, so for A.TTF, b.otf and c.txt, found
     * gets A.TTF and b.otf. A null folder, or one that listFiles cannot read, ends that branch.
     */
    public static void collectFontFiles(File dir, List<File> found, AsyncTask task) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // This is checked before each entry at every level, so after a cancel each recursive
            // call returns at its next entry and the walk unwinds quickly.
            if (task.isCancelled()) {
                return;
            }
            if (file.isDirectory()) {
                collectFontFiles(file, found, task);
            } else if (file.getName().toLowerCase().endsWith(".ttf") || file.getName().toLowerCase().endsWith(".otf")) {
                found.add(file);
            }
        }
    }

    public final void showFiles(View view, RecyclerView list, List<File> files) {
        // The walk can end after the screen was closed; without this check the finished task would
        // work on a detached fragment.
        if (!isAdded()) {
            return;
        }
        view.findViewById(R.id.searching_progress_container).setVisibility(View.GONE);
        fontFiles.clear();
        fontFiles.addAll(files);
        list.getAdapter().notifyDataSetChanged();
        // The empty view and the count follow the list: 0 files shows the not-found view and the
        // count 0.
        view.findViewById(R.id.fonts_not_found_view).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.fonts_count)).setText(String.valueOf(files.size()));
    }

    /**
     * A file that fails to copy is logged and left out.
     */
    public final void addCheckedFonts() {
        // Only successful copies are counted, so the toast appears when at least one file was
        // added. The screen closes either way, even when nothing was ticked.
        int added = 0;
        for (File file : checkedFiles) {
            try {
                FontUtils.copyFontToCache(file);
                added++;
            } catch (Exception e) {
                ErrorLog.d("add font " + file, e);
            }
        }
        if (added > 0) {
            ToastUtils.show(getActivity(), getString(R.string.fonts_successfully_added));
        }
        close();
    }

    public final void close() {
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        getParentFragmentManager().popBackStack();
        if (listener != null) {
            listener.onClosed(true);
        }
    }

    public class FontFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_font_preview_add_tool, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            CheckBox box = view.findViewById(R.id.fonts_checkbox);
            box.setOnClickListener(v -> {
                // The listener is attached once per holder, so the file is looked up by the
                // holder's position at click time, not at creation.
                File file = fontFiles.get(holder.getAdapterPosition());
                if (box.isChecked()) {
                    checkedFiles.add(file);
                } else {
                    checkedFiles.remove(file);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = fontFiles.get(position);
            CheckBox box = holder.itemView.findViewById(R.id.fonts_checkbox);
            box.setText(file.getName());
            // setChecked does not fire the click listener, so restoring the state here never
            // changes checkedFiles.
            box.setChecked(checkedFiles.contains(file));
            try {
                // Each row is drawn in its own font. A file that cannot be read as a typeface
                // falls back to the default, so its name still shows.
                box.setTypeface(Typeface.createFromFile(file));
            } catch (Exception e) {
                box.setTypeface(Typeface.DEFAULT);
            }
        }

        @Override
        public int getItemCount() {
            return fontFiles.size();
        }
    }
}
