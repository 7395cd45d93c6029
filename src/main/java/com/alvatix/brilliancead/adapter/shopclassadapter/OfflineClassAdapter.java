/*
 * Feeds an ExpandableListView in which each ClassRightModel is a group header and every group has
 * exactly one child row holding a three-column grid of labels. A group's labels are looked up in
 * childStrings by its subName, so the map keys must match the group names. The header shows the
 * name with a down or right arrow according to expansion, and the child row rebuilds its grid
 * adapter on each bind. Tapping a label posts an EventClassMsg on the default EventBus, which is
 * how a choice leaves this adapter.
 */
package com.alvatix.brilliancead.adapter.shopclassadapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvatix.brilliancead.R;
import com.alvatix.brilliancead.model.classmodel.ClassRightModel;
import com.alvatix.brilliancead.model.eventbus.EventClassMsg;
import com.alvatix.brilliancead.model.home.HomeDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OfflineClassAdapter extends BaseExpandableListAdapter {

    /**
     * Stored by reference, not copied; the order of groupStrings sets the group positions and ids.
     */
    public List<ClassRightModel> groupStrings;
    public Map<String, ArrayList<HomeDataModel.LabelsBean>> childStrings;
    private Activity context;



    public OfflineClassAdapter(List<ClassRightModel> groupStrings, Map<String, ArrayList<HomeDataModel.LabelsBean>> childStrings,Activity context) {
        this.groupStrings = groupStrings;
        this.childStrings = childStrings;
        this.context=context;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groupStrings.size();
    }

    /**
     * Always one child per group, because a group's whole label set is drawn inside a single grid
     * row rather than as separate children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupStrings.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's full label list, since that one child stands for all labels;
        // childPosition is not used.
        return childStrings.get(groupStrings.get(groupPosition).getSubName());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Using the group position as the child id stays unique only because each group has a single
     * child.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ej_class, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.supplier_item_right_text_name);
            groupViewHolder.img = (ImageView) convertView.findViewById(R.id.supplier_item_right_img);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(groupStrings.get(groupPosition).getSubName());
        if (isExpanded) {//true when the group is expanded
            groupViewHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.arrowdown));
        } else {
            groupViewHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.arrowright));
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sj_class, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.classGridview= (RecyclerView) convertView.findViewById(R.id.class_sj_gridView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The grid is set up again on every bind, so a recycled child view shows the labels of the
        // group now being drawn.
        setGridview(childViewHolder.classGridview,childStrings.get(groupStrings.get(groupPosition).getSubName()));

        return convertView;
    }

    /**
     * Installs a new three-column GridLayoutManager and a new ClasssjAdapter on each call, so each
     * label's isSelect flag drives its cell highlight.
     */
    private void setGridview(RecyclerView classGridview,ArrayList<HomeDataModel.LabelsBean> data) {

        //设置布局和适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        classGridview.setLayoutManager(gridLayoutManager);
        ClasssjAdapter classsjAdapter = new ClasssjAdapter(R.layout.item_sj_classcontent,data,context);
        classGridview.setAdapter(classsjAdapter);


        //item点击事件
        classsjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The event holds only the tapped index within this group's grid, not which group
                // the grid belongs to.
                EventClassMsg eventClassMsg = new EventClassMsg();
                eventClassMsg.setPosition(position);
                EventBus.getDefault().post(eventClassMsg);
            }
        });
    }

    /**
     * Kept on the convertView through setTag, so findViewById runs only when a view is first
     * inflated.
     */
    static class GroupViewHolder {
        TextView tvTitle;
        ImageView img;
    }

    static class ChildViewHolder {
        RecyclerView classGridview;

    }
}
