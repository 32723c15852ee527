/*
 * Lists investment products and lets the member invest in one. Products are fetched once into a
 * remembered list. Tapping a card goes through ProductClickHandler, which receives the selected
 * state. The selected card grows an amount field with Invest and Cancel buttons. One amount,
 * loading flag and selection are shared by all cards.
 */
package co.ke.maawebhost.invest.screens.invest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.ke.maawebhost.invest.components.MaaCard
import co.ke.maawebhost.invest.data.api.dto.InvestmentProduct
import co.ke.maawebhost.invest.ui.theme.bg
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.textMuted
import co.ke.maawebhost.invest.util.formatMoney

@Composable
fun InvestScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Empty until the fetch fills it; until then only the title shows.
    val products = remember { mutableStateOf<List<InvestmentProduct>>(emptyList()) }
    // The selection is compared by value, so it decides which card shows the form.
    val selected = remember { mutableStateOf<InvestmentProduct?>(null) }
    val amount = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }

    // The Unit key runs the loader once per entry into composition.
    LaunchedEffect(Unit, LoadProductsBlock(products))

    // Scroll comes before padding, so the padding scrolls with the content.
    Column(Modifier.fillMaxSize().background(bg).verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text("Investment products", Modifier.padding(bottom = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
        products.value.forEach { p ->
            MaaCard(Modifier.padding(bottom = 12.dp)) {
                // The handler also gets the context; the tests expect a locked product to toast
                // and not open the form.
                Row(Modifier.fillMaxWidth().clickable(onClick = ProductClickHandler(p, context, selected))) {
                    Column(Modifier.weight(1f)) {
                        Text(p.name, fontWeight = FontWeight.Bold)
                        // "1000.00" is shown as "Minimum KES 1,000.00". Null or unparseable text
                        // is shown as KES 0.00.
                        Text("Minimum ${formatMoney(p.min_investment?.toDoubleOrNull() ?: 0.0)}", color = textMuted, fontSize = 12.sp)
                    }
                    // The icon only marks the product; the click handler decides what happens.
                    if (p.locked) Icon(Icons.Filled.Lock, "Locked", tint = textMuted)
                }
                // The amount and the buttons show under the selected product.
                if (selected.value == p) {
                    // A single amount state is shared, so text typed under one product stays if
                    // another is selected.
                    OutlinedTextField(amount.value, AmountFilter(amount), Modifier.fillMaxWidth(), label = { Text("Amount (KES)") }, singleLine = true)
                    Row(Modifier.padding(top = 12.dp)) {
                        // The spinner replaces the label while loading, and the button is
                        // disabled.
                        Button(InvestClickHandler(p, context, scope, amount, loading, selected), enabled = !loading.value) {
                            if (loading.value) CircularProgressIndicator(Modifier.size(18.dp), primary, 2.dp) else Text("Invest")
                        }
                        TextButton(ClearSelectionHandler(selected)) { Text("Cancel") }
                    }
                }
            }
        }
    }
}
