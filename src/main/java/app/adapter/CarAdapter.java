/*
 * Shows each car of the list as one item_car row of plate, driver and phone. A tap hands that car
 * back to whoever started the hosting screen and then closes that screen.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.CarBean;

import java.util.List;

/**
 * Cars with their driver and phone. Tapping a car returns it to the caller of the hosting
 * Activity as the result extra "carBean" (RESULT_OK) and finishes that Activity.
 */
public class CarAdapter extends RecyclerView.Adapter<CarAdapter.CarViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show after the next
     * notify.
     */
    public List<CarBean.DataBean> cars;

    public CarAdapter(Context context, List<CarBean.DataBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    @NonNull
    @Override
    public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The listener keeps the car read at bind time, so a tap returns the object this row was
        // last bound to.
        CarBean.DataBean car = cars.get(position);
        holder.plateText.setText(car.getCarnum());
        holder.driverText.setText(car.getDriver());
        holder.phoneText.setText(car.getPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity; any other context throws ClassCastException
                // here on the first tap.
                Activity activity = (Activity) context;
                Intent intent = new Intent();
                intent.putExtra("carBean", car);
                // The result is set before finish so that it reaches the caller together with
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public void setCars(List<CarBean.DataBean> cars) {
        this.cars = cars;
        // A whole-list refresh: every visible row is bound again.
        notifyDataSetChanged();
    }

    public class CarViewHolder extends RecyclerView.ViewHolder {
        public TextView plateText, driverText, phoneText;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            plateText = itemView.findViewById(R.id.tv_car_plate);
            driverText = itemView.findViewById(R.id.tv_car_driver);
            phoneText = itemView.findViewById(R.id.tv_car_phone);
        }
    }
}
