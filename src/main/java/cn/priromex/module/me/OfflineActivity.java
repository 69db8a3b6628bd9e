/*
 * Lets the user pick which of their channels to download for offline reading. Pressing the
 * title-bar download button on Wi-Fi returns RESULT_OK to the caller. The channels come from
 * ChannelSpDao.getMyChannels and back both the adapter and the click handler, so a row position
 * indexes the same list in both. Each tap flips the row's checkbox and stores the new state
 * through MainApplication.setChannelOffline.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.base.channel.ChannelOfflineAdapter;
import cn.priromex.module.news.channelManage.db.ChannelSpDao;

import java.util.List;

public class OfflineActivity extends BasisActivity {


    private ListView listView;
    private ChannelOfflineAdapter channelOfflineAdapter;
    private List<Channel> channelList;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        titleController = new TitleController(this,findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.offline_dowanload));
        titleController.setTitleRight("下载",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Without Wi-Fi the screen stays open, no result is set, and only a toast is
                // shown.
                if(MainApplication.getInstance().isWifi()){
                    setResult(RESULT_OK);
                    onBackPressed();
                }else {
                    MainApplication.getInstance().myToast("wifi网络不可用",false,false);
                }
            }
        });
        listView = (ListView)findViewById(R.id.listview_channels);
        ChannelSpDao channelDao = new ChannelSpDao(this);
        channelList = channelDao.getMyChannels();
        channelOfflineAdapter = new ChannelOfflineAdapter(channelList,this);
        listView.setAdapter(channelOfflineAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChannelOfflineAdapter.ViewHolder viewHolder = (ChannelOfflineAdapter.ViewHolder)view.getTag();
                // The checkbox is toggled before the save, so the value stored is the state after
                // the tap; for example, an unchecked row becomes checked and its column id is
                // stored as true.
                viewHolder.checkBox.toggle();
                MainApplication.getInstance().setChannelOffline(channelList.get(position).getColumnId(),viewHolder.checkBox.isChecked());
            }
        });
    }
}
