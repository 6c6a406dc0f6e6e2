package ir.qualanor.app;

import ir.qualanor.app.utils.Helpers;
import ir.qualanor.app.utils.NetRequest;

import javax.inject.Inject;

public class CompleteOrder extends BaseActivity {

    @Inject
    public NetRequest netRequest;
    @Inject
    public Helpers helpers;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_complete_order;
    }
}
