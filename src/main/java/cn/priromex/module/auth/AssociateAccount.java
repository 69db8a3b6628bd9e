/*
 * Screen for linking an account to the login held in LoginActivity's static fields. It shows the
 * nickname from LoginActivity.Th_nickname and offers two paths. registerfast opens
 * AssociateRegisterActivity, and associate opens BindThirdActivity for a result. Both forward the
 * "accountclass" extra this activity received.
 */
package cn.priromex.module.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.me.BindThirdActivity;

public class AssociateAccount extends BasisActivity {

    public TextView nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associate_account);
        // Assigns the inherited titleController field rather than a local variable.
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.associate_account));
        nickName = (TextView) findViewById(R.id.nickname);
        nickName.setText(LoginActivity.Th_nickname);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Within this class, only BindThirdActivity is started
        // for a result, so a RESULT_OK from it closes this screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    public void registerfast(View view) {
        Intent intent = new Intent(this, AssociateRegisterActivity.class);
        intent.putExtra("accountclass",getIntent().getStringExtra("accountclass"));
        // Started without a result, so finishing registration does not close this screen through
        // onActivityResult.
        startActivity(intent);
    }

    public void associate(View view) {
        Intent intent = new Intent(AssociateAccount.this, BindThirdActivity.class);
        intent.putExtra("accountclass",getIntent().getStringExtra("accountclass"));
        // Tells BindThirdActivity which screen opened it.
        intent.putExtra("from", "AssociateAccount");
        startActivityForResult(intent, 1);
    }
}
