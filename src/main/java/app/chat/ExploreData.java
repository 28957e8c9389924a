package app.chat;

import java.util.List;

/**
 * One category of the explore page, with the topics it suggests.
 */
public class ExploreData {
    public String title;
    public List<String> topics;
}
