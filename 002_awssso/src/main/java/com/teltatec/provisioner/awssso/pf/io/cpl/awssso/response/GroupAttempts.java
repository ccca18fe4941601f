package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Group;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Groups;

import java.util.ArrayList;

/**
 * List of Group Attempts which track individual Group failures
 */
public final class GroupAttempts extends ArrayList<GroupAttempt> {

    private static final long serialVersionUID = 7790620949219644748L;

    /**
     * Add Successful Groups to List
     * @param groups Groups to add to list
     */
    public void addSuccessfulGroups(Groups groups) {
        // A null or empty Groups adds nothing, so callers may pass a raw result without checking
        // it first. Each group becomes an attempt with no exceptions.
        if (groups != null && !groups.isEmpty()) {
            for (Group group : groups) {
                GroupAttempt groupAttempt = new GroupAttempt();
                groupAttempt.setGroup(group);
                add(groupAttempt);
            }
        }
    }

    /**
     * Get Successful Groups from Attempt List
     * @return Successful Groups
     */
    public Groups getSuccessfulGroups() {
        Groups groups = new Groups();
        for (GroupAttempt groupAttempt : this) {
            // An attempt holding both a group and exceptions failed, so it is not returned.
            if (groupAttempt.getGroup() != null && !groupAttempt.hasResourceExceptions()) {
                groups.add(groupAttempt.getGroup());
            }
        }
        return groups;
    }

}
