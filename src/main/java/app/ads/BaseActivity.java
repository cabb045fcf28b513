/*
 * Empty abstract AppCompatActivity base that adds no behaviour of its own.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
