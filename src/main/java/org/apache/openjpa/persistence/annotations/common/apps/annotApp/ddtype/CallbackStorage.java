package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

import java.util.ArrayList;
import java.util.List;

/**
 * The one store where entity callbacks and entity listeners record, in order, a marker for each
 * call.
 */
public class CallbackStorage {

    private static final CallbackStorage INSTANCE = new CallbackStorage();

    private final List<String> clist = new ArrayList<String>();

    private CallbackStorage() {
    }

    public static CallbackStorage getInstance() {
        return INSTANCE;
    }

    public List<String> getClist() {
        return clist;
    }
}
