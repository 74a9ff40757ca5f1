/*
 * The "friends" block: a list of community posts.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.model.base.BaseDataModel;

public class FriendsBlockModel extends BaseDataModel<CommunityContent, Config.FriendsConfig> {
}
