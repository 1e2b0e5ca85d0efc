/*
 * The points screen shows the ledger history in a list and has back and panel-image click
 * handlers. Its ledger rows and point balance are read on a worker thread and handed together to
 * ListUpdateTask on the UI thread.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RepairPanelBinding;
import app.editor.listener.DispatchClickListener;
import app.editor.listener.ListUpdateTask;
import app.editor.listener.MediaUtils;
import app.editor.listener.RepairClickListener;
import app.photo.adapter.IntegralAdapter;
import app.popup.IntegralPopup;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;
import misadex.repairpicture.photo.reapirdatabase.RoomDtaBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The points screen: the history of added and used points, the balance and the rules popup.
 */
public class RepairIntegral extends Activity {
    public IntegralPopup presenter;
    public final ArrayList<RepairUserIntegaral> integrals = new ArrayList<>();
    public IntegralAdapter adapter;
    public RepairPanelBinding binding;
    public int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RepairPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // The adapter is built over integrals while that list is still empty, so the screen starts
        // blank until the rows read below are delivered.
        adapter = new IntegralAdapter(integrals);
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView1.setAdapter(adapter);
        binding.panelBackImage.setOnClickListener(new DispatchClickListener(this));
        binding.panelImage.setOnClickListener(new RepairClickListener(this, binding));
        // The rows and the balance are read off the main thread; ListUpdateTask shows them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Room's DAO is called here, off the main thread; getAll yields every row of the
                // points ledger.
                List<RepairUserIntegaral> rows = RoomDtaBase.getDatabase(getApplicationContext()).getRepairDao().getAll();
                int balance = MediaUtils.getIntegralBalance(RepairIntegral.this);
                // The rows and the balance travel in one task, so both reach the UI thread in one
                // step along with the binding whose views show them.
                runOnUiThread(new ListUpdateTask(RepairIntegral.this, rows, binding, balance));
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // presenter may be null, as nothing in onCreate sets it; a popup that is still showing is
        // dismissed before the activity is torn down.
        if (presenter != null) {
            presenter.dismiss();
        }
        super.onDestroy();
    }
}
