/*
 * Downloads a fixed RSS feed on a background thread, parses its items with an XML pull parser and
 * shows them through RSS_FeedListAdapter. A fetch runs once in onCreate and again on each
 * swipe-to-refresh. Each run shows the refresh spinner in onPreExecute, fills mFeedModelList in
 * doInBackground, and in onPostExecute either sets a new adapter over that list or shows a toast.
 * parseFeed keeps only item elements that supply a title, link and description.
 */
package com.cysario.fyi;

import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RSS_Main extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Written on the background thread by doInBackground and read on the UI thread in
     * onPostExecute; each successful fetch replaces it with a new list.
     */
    private List<RSS_FeedModel> mFeedModelList;
    private SwipeRefreshLayout mSwipeLayout;

    private TypedArray navMenuIcons;

    private String[] navMenuTitles;

    private String mFeedTitle;
    private String mFeedLink;
    private String mFeedDescription;
    private String mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_main);

        // The drawer titles and icons are passed to the base activity's set method, which receives
        // both arrays together.
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);
        set(navMenuTitles, navMenuIcons);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty list until the first load, so the refresh gesture works even if that load fails.
        mRecyclerView.setAdapter(new RSS_FeedListAdapter(new ArrayList<RSS_FeedModel>()));

        // An AsyncTask instance can execute only once, so the first load and every refresh each
        // create a new task.
        new RSS_Main.FetchFeedTask().execute((Void) null);

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new RSS_Main.FetchFeedTask().execute((Void) null);
            }
        });

    }

    /**
     * AsyncTask to fetch the rss feed from the given url.
     */
    private class FetchFeedTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Assigned in onPreExecute on the UI thread, which runs before doInBackground reads it.
         */
        private String urlLink;

        @Override
        protected void onPreExecute() {
            mSwipeLayout.setRefreshing(true);

            urlLink = "https://rss.medicalnewstoday.com/featurednews.xml";
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // An empty URL fails at once, and onPostExecute then shows the error toast.
            if (TextUtils.isEmpty(urlLink))
                return false;

            try {
                if (!urlLink.startsWith("http://") && !urlLink.startsWith("https://"))
                    urlLink = "http://" + urlLink;

                URL url = new URL(urlLink);
                // The stream is closed in parseFeed's finally block, whether parsing succeeds or
                // throws.
                InputStream inputStream = url.openConnection().getInputStream();
                mFeedModelList = parseFeed(inputStream);
                return true;
            } catch (IOException e) {
                Log.e("CYSARIO", "Error!", e);
            } catch (XmlPullParserException e) {
                Log.e("CYSARIO", "Error!", e);
            }

            // Reached only after a logged I/O or parse error; mFeedModelList keeps whatever an
            // earlier fetch stored.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            mSwipeLayout.setRefreshing(false);

            if (success) {
                Log.d("CYSARIO", "success getting feed");
                // A new adapter is built over the freshly parsed list instead of updating the
                // previous one.
                mRecyclerView.setAdapter(new RSS_FeedListAdapter(mFeedModelList));
                // Fill RecyclerView

            } else {
                // Every failed fetch ends here, whether from an empty URL, a network error or a
                // parse error.
                Toast.makeText(RSS_Main.this,
                        "Enter a valid Rss feed url",
                        Toast.LENGTH_LONG).show();

                // Error
            }
        }
    }

    /**
     * Parse the xml and extract the desired data
     *
     * @param inputStream Xml content stream
     * @throws XmlPullParserException
     * @throws IOException
     */
    public List<RSS_FeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException,
            IOException {
        // Fields collect between <item> and </item>; each item becomes one row.
        String title = null;
        String link = null;
        String description = null;
        String date = null;
        // True between an item's start and end tags; elements outside any item are passed over.
        boolean isItem = false;
        List<RSS_FeedModel> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            // With namespace processing off, a prefixed name such as "dc:date" comes back whole
            // and matches none of the four names checked below.
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            // Moves to the root element; the loop then walks every event after it.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                // Text and other non-tag events have no name and are skipped here.
                String name = xmlPullParser.getName();
                if (name == null)
                    continue;

                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        // pubDate is optional. All four fields are cleared for the next item.
                        if (title != null && link != null && description != null)
                            items.add(new RSS_FeedModel(title, link, description, date));
                        // Example: an item with title A, link L and description D but no pubDate
                        // adds one model whose date is null.
                        title = link = description = date = null;
                        isItem = false;
                    }
                    // Only the closing item tag matters; the other fields are read at their start
                    // tags.
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }
                // The channel's own elements are skipped.
                if (!isItem)
                    continue;

                // The element name was read before next() advanced the parser, so it still names
                // the start tag whose text is read below.
                Log.d("MyXmlParser", "Parsing name ==> " + name);
                // Stays empty when the element has no text child, so a self-closing title tag
                // yields an empty title rather than null.
                String result = "";
                // Reads the element's text and steps to its end tag, so the loop's next call to
                // next() moves past that element.
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {
                    link = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                } else if (name.equalsIgnoreCase("pubdate")) {
                    date = result;
                }
            }

            return items;
        } finally {
            inputStream.close();
        }
    }

}
