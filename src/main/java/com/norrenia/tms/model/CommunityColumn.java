/*
 * A community column as the recommended-columns request lists it: the same id, name and icon as
 * the column a community post names.
 */
package com.norrenia.tms.model;

import com.norrenia.tms.model.content.CommunityContent;

public class CommunityColumn extends CommunityContent.Column {
}
