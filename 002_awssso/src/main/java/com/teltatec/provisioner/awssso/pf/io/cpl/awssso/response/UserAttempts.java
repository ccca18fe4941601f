package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.response;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.Users;

import java.util.ArrayList;

/**
 * List of User Attempts which track individual User failures
 */
public final class UserAttempts extends ArrayList<UserAttempt> {

    private static final long serialVersionUID = -501852957284613905L;

    /**
     * Add Successful Users to List
     * @param users Users to add to list
     */
    public void addSuccessfulUsers(Users users) {
        // A null or empty Users adds nothing. Each user becomes an attempt with no exceptions.
        if (users != null && !users.isEmpty()) {
            for (User user : users) {
                UserAttempt userAttempt = new UserAttempt();
                userAttempt.setUser(user);
                add(userAttempt);
            }
        }
    }

    /**
     * Get Successful Users from Attempt List
     * @return Successful Users
     */
    public Users getSuccessfulUsers() {
        Users users = new Users();
        for (UserAttempt userAttempt : this) {
            // An attempt holding both a user and exceptions failed, so it is not returned.
            if (userAttempt.getUser() != null && !userAttempt.hasResourceExceptions()) {
                users.add(userAttempt.getUser());
            }
        }
        return users;
    }

}
