/*
 * Lists the user's orders and, on a tap, swaps that list for a second list holding the tapped
 * order's products. One Repository backs two activity-scoped view models: the orders model is
 * queried once in onCreate and the order-detail model once per tap. Each model pushes its result
 * to its own adapter through LiveData. The only screen state is which list is visible, and Back
 * reads it to decide between going back to the orders and leaving.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.ecom.adapters.OrderDetailAdapter;
import in.nortavan.ecom.adapters.OrderHistoryAdapter;
import in.nortavan.ecom.model.Order;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.view_models.OrderDetailViewModel;
import in.nortavan.ecom.view_models.OrdersViewModel;
import in.nortavan.mobycy.activity.BaseActivity;

/**
 * The user's shop orders (from Profile). Tapping an order shows its products in place of the list;
 * Back returns to the list.
 */
public class OrderHistoryActivity extends BaseActivity implements OrderHistoryAdapter.OnItemClickListener {

    private RecyclerView ordersRecyclerView;
    private RecyclerView orderDetailRecyclerView;
    private TextView noOrdersTextView;
    private OrderDetailViewModel orderDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        setBackHeader(getString(R.string.shop_title_orders));
        ordersRecyclerView = findViewById(R.id.recyclerViewOrders);
        orderDetailRecyclerView = findViewById(R.id.recyclerViewOrderDetail);
        noOrdersTextView = findViewById(R.id.textViewNoOrders);
        Repository repository = new Repository(getApplicationContext());

        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(getApplicationContext());
        orderHistoryAdapter.setClickListener(this);
        ordersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ordersRecyclerView.setAdapter(orderHistoryAdapter);
        OrdersViewModel ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel.class);
        ordersViewModel.setRepository(repository);
        ordersViewModel.getOrderLiveD().observe(this, orders -> {
            // An empty order list shows the no-orders text; one or more orders hide it.
            noOrdersTextView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            orderHistoryAdapter.setList(orders);
        });
        ordersViewModel.getAllOrders();

        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(getApplicationContext());
        orderDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailRecyclerView.setAdapter(orderDetailAdapter);
        orderDetailViewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        orderDetailViewModel.setRepository(repository);
        // Observed once here, so a tap only has to request details; the adapter's list is replaced
        // each time the detail LiveData changes.
        orderDetailViewModel.getOrderDetailLiveD().observe(this, orderDetailAdapter::setList);
    }

    @Override
    public void onOrderCLick(int position, Order order) {
        showOrderDetail(true);
        // The header's format string takes the order id, so the header names the order being
        // shown.
        setBackHeader(getString(R.string.shop_title_order_detail, order.getEcomOrdId()));
        orderDetailViewModel.getOrderDetails(order.getEcomOrdId());
    }

    private void showOrderDetail(boolean show) {
        // Exactly one list is visible after each call: true shows the details and hides the
        // orders, false does the reverse.
        orderDetailRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        ordersRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A visible detail list means an order is open, so Back closes it and restores the orders
        // header instead of finishing.
        if (orderDetailRecyclerView.getVisibility() == View.VISIBLE) {
            showOrderDetail(false);
            setBackHeader(getString(R.string.shop_title_orders));
        } else {
            super.onBackPressed();
        }
    }
}
