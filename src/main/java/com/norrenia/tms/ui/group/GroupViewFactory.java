/*
 * Turns a page's block list into a group fragment. The analysis engine picks a group type, the
 * type is looked up in a class-name map, and that class is created by reflection and given the
 * group id, cache flag and blocks. Every GroupType value has an entry in the map, so the lookup
 * finds a class for any type the engine returns.
 */
package com.norrenia.tms.ui.group;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.group.placeholdergroup.PlaceholderGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupViewFactory {

    private static Map<GroupType, String> classMap = new HashMap<>();

    static {
        classMap.put(GroupType.tvframe, TVFrameGroupView.class.getName());
        classMap.put(GroupType.frame, FrameGroupView.class.getName());
        classMap.put(GroupType.flat, FlatGroupView.class.getName());
        classMap.put(GroupType.menu, MenuGroupView.class.getName());
        classMap.put(GroupType.placeholder, PlaceholderGroup.class.getName());
    }

    public static Fragment createGroupView(long groupId, boolean cached, List<BaseBlockView<?, ?>> blocks) {
        GroupType type = GroupAnalysisEngine.analysis(blocks);
        String className = classMap.get(type);
        IGroupView groupView = null;
        if (!TextUtils.isEmpty(className)) {
            try {
                // newInstance needs an accessible no-argument constructor; the cast assumes each
                // mapped class implements IGroupView, and the return assumes it is a Fragment.
                groupView = (IGroupView) Class.forName(className).newInstance();
                groupView.setGroupData(groupId, cached,blocks);
            } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
                // After a reflection failure the error is printed and groupView stays null, so the
                // method returns null.
                e.printStackTrace();
            }
        }
        return (Fragment) groupView;
    }

}
