/*
 * Holds one video's display name and link, which the list adapter reads to label a row and open
 * the video.
 */
package com.cysario.fyi;

public class Resources_Videoskills_IDs {
    private String video_name, video_link;
    private int id;


    public Resources_Videoskills_IDs(int id, String video_name, String video_link){
        this.video_name = video_name;
        this.video_link = video_link;
    }

    public String getVideo_name() { return video_name; }
    public String getVideo_link() { return video_link; }
}
