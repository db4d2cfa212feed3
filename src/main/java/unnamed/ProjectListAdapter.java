/*
 * Shows saved projects newest first in a RecyclerView, with an optional see-all row at the end.
 * The constructor runs loadProjects to scan the project folders, then fixes hasSeeAll, which
 * drives getItemCount, getItemViewType and onCreateViewHolder. Click, long-click and popup
 * handlers read the holder's adapter position when the event fires and report it to the inherited
 * listener with a PreviewAction. The order of rows in the popup and the cases in onPopupItemClick
 * must stay in step.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.solsavex.common.ui.WrappingListPopupWindow;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Adapter for the list of user projects that are currently saved on the phone */
public class ProjectListAdapter extends BaseGridAdapter {

    /**
     * Holds the four child views of a project row. The see-all row also uses this type, so the
     * cast in onBindViewHolder holds for both view types.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        public ImageView squareImage;
        public View draftText;
        public TextView projectName;
        public ImageView moreButton;

        public ProjectViewHolder(View itemView) {

            super(itemView);

            squareImage = itemView.findViewById(AppResources.ViewId.square_image);
            draftText = itemView.findViewById(AppResources.ViewId.draft_txt);
            projectName = itemView.findViewById(AppResources.ViewId.project_name);
            moreButton = itemView.findViewById(AppResources.ViewId.btn_more);
        }
    }

    public final ImageLoader imageLoader;

    /**
     * Set by loadProjects or setJustCreated. Together with introAnimated it lets the draft
     * slide-up animation play at most once, until setJustCreated clears introAnimated.
     */
    public boolean justCreated = false;
    public boolean introAnimated = false;

    /**
     * Computed once in the constructor, so a later loadProjects call never adds or removes the
     * see-all row.
     */
    public final boolean hasSeeAll;
    public final boolean limitToRecent;

    /**
     * loadProjects must run before hasSeeAll is assigned, because the see-all decision reads the
     * loaded item count. During that call hasSeeAll still reads false, so getItemCount counts
     * projects only. Example: 15 folders in recent mode give 10 items plus a see-all row.
     */
    public ProjectListAdapter(boolean limitToRecent) {

        super();

        this.limitToRecent = limitToRecent;

        this.imageLoader = ImageLoader.getInstance();

        loadProjects();

        //if more than 2 projects, show a see all button
        hasSeeAll = limitToRecent && getItems().size() > 2;
    }

    public boolean firstItemIsNew() {
        return (!isEmpty() && getItem(0) != null && ((ProjectStorage.ProjectEntry) getItem(0)).isDraft);
    }

    /**
     * Only subdirectories of the system dir become entries. listFiles returns null when the path
     * is not a readable directory, which leaves the list unchanged.
     */
    public final void loadProjects() {
        File[] files = new File(ProjectStorage.getSystemDir()).listFiles((FileFilter) pathname -> pathname.isDirectory());
        if (files == null) {
            return;
        }
        List<File> sortedFiles = Arrays.asList(files);
        // Orders folders by lastModified descending, so the newest project sits at index 0. Equal
        // times compare as 0 and keep their relative order, because the sort is stable.
        Collections.sort(sortedFiles, (x, y) -> {
            if (x.lastModified() < y.lastModified())
                return 1;
            else if (x.lastModified() == y.lastModified())
                return 0;
            else
                return -1;
        });
        // Recent mode keeps at most 10 entries: 4 folders give 4 entries, and 25 folders give 10.
        int limit = limitToRecent ? Math.min(sortedFiles.size(), 10) : sortedFiles.size();
        for (int i = 0; i < limit; i++) {
            addItem(ProjectStorage.buildProjectEntry(sortedFiles.get(i)));
        }

        // A draft counts as just created when the draft path was modified less than 3000 ms ago.
        // For example, 1200 ms ago sets justCreated and 5000 ms ago does not. The time is read
        // from the draft path, not from the first entry's folder.
        if (getItemCount() > 0 && ((ProjectStorage.ProjectEntry) getItem(0)).isDraft) {
            //check if it is a new draft file
            File draftFile = new File(ProjectStorage.getDraftProjectPath());
            if (System.currentTimeMillis() - draftFile.lastModified() < 3000) {
                justCreated = true;
            }
        }
    }

    /**
     * Reports the see-all row's own index, which is the last position whenever hasSeeAll is true.
     */
    public final void onSeeAllClick(View v) {
        if (listener == null) {
            return;
        }

        listener.onAction(getItemCount() - 1, PreviewAction.SEE_ALL);
    }

    public final void onItemClick(ProjectViewHolder holder, View v){
        int position = holder.getAdapterPosition();
        // The position is read at click time instead of being kept from creation. A negative adapter position
        // result is ignored.
        if (listener == null || position < 0) {
            return;
        }

        // items is indexed by adapter position, so the see-all row must not reach this handler.
        // That row gets its own click listener in onCreateViewHolder.
        ProjectStorage.ProjectEntry projectEntry = (ProjectStorage.ProjectEntry) items.get(position);

        listener.onAction(position,
                projectEntry.isDraft ? PreviewAction.NO_IMAGE : PreviewAction.IMAGE,
                projectEntry.name);
    }

    public final void onMoreClick(ProjectViewHolder holder, View v) {
        showPopupMenu(v, holder);
    }

    /**
     * Binding shows the more button only on non-draft rows, so a long press on a draft returns
     * false and is not consumed.
     */
    public final boolean onItemLongClick(ProjectViewHolder holder, View v) {
        if (holder.moreButton.getVisibility() == View.VISIBLE) {
            showPopupMenu(holder.moreButton, holder);
            return true;
        } else {
            return false;
        }
    }

    public final void onPopupItemClick(ProjectViewHolder holder, AdapterView<?> parent, View view, int position, long id) {

        int adapterPos = holder.getAdapterPosition();
        if (adapterPos < 0) {
            return;
        }

        // The indexes must follow the order of entries added in showPopupMenu: 0 is delete, 1 is
        // rename. listener is not null-checked here.
        switch (position) {
            case 0: {
                //delete
                ProjectStorage.ProjectEntry projectEntry = (ProjectStorage.ProjectEntry) items.get(adapterPos);
                listener.onAction(adapterPos, PreviewAction.DELETE, projectEntry);
                break;
            }
            case 1: {
                //rename
                ProjectStorage.ProjectEntry projectEntry = (ProjectStorage.ProjectEntry) items.get(adapterPos);
                listener.onAction(adapterPos, PreviewAction.EDIT, projectEntry);
                break;
            }
        }
    }

    /**
     * Skips holders with no adapter position and any row whose view type is not 1, so the see-all
     * row is never bound here.
     */
    public void bindProjectItem(ProjectViewHolder holder, int position) {

        if (holder.getAdapterPosition() < 0) {
            //holder has no adapter position
            return;
        }

        // 1 is a regular project item
        if (getItemViewType(position) == 1) {
            ProjectStorage.ProjectEntry projectEntry = (ProjectStorage.ProjectEntry) items.get(position);

            if (projectEntry.isDraft) {
                holder.squareImage.setVisibility(View.GONE);
                holder.draftText.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.GONE);
                holder.projectName.setText("");

                // Plays a one-second slide-up with an anticipate interpolator on the first draft
                // bind after a fresh creation. It then sets introAnimated so that rebinding does
                // not replay the animation.
                if (justCreated && !introAnimated) {
                    Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.slide_up);
                    animation.setInterpolator(new AnticipateInterpolator());
                    animation.setDuration(1000);
                    holder.itemView.startAnimation(animation);
                    introAnimated = true;
                }
            } else {
                holder.squareImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage("file://" + projectEntry.thumbPath, holder.squareImage);
                holder.draftText.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.projectName.setText(projectEntry.name);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // Adds one slot for the see-all row, so 10 projects with hasSeeAll give a count of 11.
        return super.getItemCount() + (hasSeeAll ? 1 : 0);
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        ProjectViewHolder holder;

        // 2 is the see all button
        if (hasSeeAll && viewType == 2) {
            View view = LayoutInflater.from(context).inflate(
                    AppResources.LayoutIds.single_see_all_projects, parent, false);
            holder = new ProjectViewHolder(view);
            view.setOnClickListener(this::onSeeAllClick);
        } else {
            // small views when limited to recent projects,
            // otherwise large views (match parent)
            View view;
            if (limitToRecent) {
                view = LayoutInflater.from(context).inflate(
                        AppResources.LayoutIds.single_project, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(
                        AppResources.LayoutIds.single_project_match_parent, parent, false);
            }
            holder = new ProjectViewHolder(view);

            // The lambdas capture the holder rather than a position, so a recycled or moved holder
            // reports its current adapter position when clicked.
            view.setOnClickListener((v) -> onItemClick(holder, v));
            holder.moreButton.setOnClickListener((v) -> onMoreClick(holder, v));
            view.setOnLongClickListener((v) -> onItemLongClick(holder, v));
        }
        return holder;
    }

    public void setJustCreated(boolean justCreated) {
        this.justCreated = justCreated;
        introAnimated = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot is type 2, and only when hasSeeAll is true. With 5 projects,
        // getItemCount is 6 and position 5 is the see-all row.
        if (hasSeeAll && position == getItemCount() - 1) {
            return 2;
        }

        return 1;
    }

    public final void showPopupMenu(View anchor, ProjectViewHolder holder) {

        Context context = anchor.getContext();

        // preparing list of items
        List<String> items = new ArrayList<>();
        items.add(context.getString(AppResources.StringIds.gen_delete));
        items.add(context.getString(AppResources.StringIds.gen_rename));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, android.R.id.text1, items);

        ListPopupWindow popupWindow =
                (ListPopupWindow) WrappingListPopupWindow.builder(context)
                        .setAnchorView(anchor)
                        .setAdapter(adapter)
                        .setOnItemClickListener(((parent, view, position, id) -> onPopupItemClick(holder, parent, view, position, id)))
                        .build();
        popupWindow.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindProjectItem((ProjectViewHolder) holder, position);
    }
}
